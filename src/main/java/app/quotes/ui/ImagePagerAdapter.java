/*
 * Supplies a pager with one image page fragment per position. Each fragment is built fresh and
 * gets the drawable id at that position of GridViewImageActivity.imageIds through its arguments,
 * under the key img_id.
 */
package app.quotes.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.ImagePageFragment;
import son.tung.mtp.imissyouquotes.GridViewImageActivity;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public int count;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ImagePageFragment();

        // count is set by the caller, not taken from imageIds, so a count above imageIds.length
        // makes this lookup throw ArrayIndexOutOfBoundsException.
        int imgId = GridViewImageActivity.imageIds[position];

        Bundle bundle = new Bundle();
        bundle.putInt("img_id", imgId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    public ImagePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }
}
