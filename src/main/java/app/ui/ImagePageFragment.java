/*
 * Pager page that shows one image. onCreate reads the image id from the arguments, and
 * onCreateView inflates the page and loads the image into it with Glide.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class ImagePageFragment extends Fragment {
    public int imageId;
    public Context context;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        // The fragment must be created with arguments containing img_id; getArguments returns null
        // otherwise, and this line throws.
        imageId = getArguments().getInt("img_id");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle data) {
        context = layoutInflater.getContext();
        View view = layoutInflater.inflate(son.tung.mtp.imissyouquotes.R.layout.pager_content_image, viewGroup, false);
        imageView = view.findViewById(son.tung.mtp.imissyouquotes.R.id.img_page);
        // Glide treats an int passed to load as a resource id, so imageId must name a drawable
        // resource.
        Glide.with(context).load(imageId).into(imageView);
        return view;
    }
}
