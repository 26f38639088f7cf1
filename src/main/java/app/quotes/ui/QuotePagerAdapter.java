/*
 * Builds one quote page fragment per pager position from a shared Quote list. Each fragment's
 * arguments carry the quote's text, id, list position and a one-based page label. As a
 * FragmentStatePagerAdapter it creates a new fragment whenever getItem is called, while the
 * framework keeps saved state for pages out of view.
 */
package app.quotes.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.model.Quote;
import app.ui.QuotePageFragment;

public class QuotePagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;
    public ArrayList<Quote> quotes;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new QuotePageFragment();

        String content = quotes.get(position).content;
        // The label is one-based: position 0 becomes "#1" and position 4 becomes "#5".
        String pageNumber = "#" + (position + 1);
        int contentId = quotes.get(position).id;

        Bundle bundle = new Bundle();
        bundle.putString("page_number", pageNumber);
        bundle.putString("content", content);
        bundle.putInt("content_id", contentId);
        // The zero-based index into quotes travels alongside the one-based label.
        bundle.putInt("content_position", position);

        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is given separately and must not exceed quotes.size(), or getItem throws.
        return pageCount;
    }

    public QuotePagerAdapter(FragmentManager fm, int pageCount, ArrayList<Quote> quotes) {
        super(fm);
        this.pageCount = pageCount;
        this.quotes = quotes;
    }
}
