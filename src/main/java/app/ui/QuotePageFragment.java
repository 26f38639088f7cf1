/*
 * Pager page for one quote. onCreate reads the page number, text, database id and list position
 * from the arguments. onCreateView fills the views and sets the heart icon from the shared flags.
 * It then attaches FavoriteToggleClickListener, which reads contentId, contentPosition, context
 * and favoriteView from this fragment, so those fields must be set before the heart can be tapped.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import son.tung.mtp.imissyouquotes.R;
import son.tung.mtp.imissyouquotes.ThirdActivity;

/**
 * One quote page; its favorite state is read from the shared ThirdActivity.favoriteFlags array by
 * contentPosition.
 */
public class QuotePageFragment extends Fragment {
    public String pageNumber;
    public String content;
    public int contentId;
    public int contentPosition;
    public Context context;
    public TextView pageNumberView;
    public TextView contentView;
    public ImageView favoriteView;

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        pageNumber = getArguments().getString("page_number");
        content = getArguments().getString("content");
        contentId = getArguments().getInt("content_id");
        // contentPosition indexes ThirdActivity.favoriteFlags here and in the toggle listener, so
        // it must be within that array's length.
        contentPosition = getArguments().getInt("content_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        // The context comes from the container, so the view must be inflated into a non-null
        // parent.
        context = container.getContext();
        View view = inflater.inflate(R.layout.pager_content_quotes, container, false);
        pageNumberView = view.findViewById(R.id.page_number);
        contentView = view.findViewById(R.id.page_content);
        favoriteView = view.findViewById(R.id.page_favorite);
        pageNumberView.setText(pageNumber);
        // Only the displayed text is trimmed; the content field keeps the raw string.
        contentView.setText(content.trim());

        // Only a flag of exactly 1 shows the filled heart; any other value shows the outline.
        if (ThirdActivity.favoriteFlags[contentPosition] == 1){
            favoriteView.setImageResource(R.drawable.ic_favorite_red_24dp);
        } else {
            favoriteView.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        }

        favoriteView.setOnClickListener(new FavoriteToggleClickListener(this));
        return view;
    }
}
