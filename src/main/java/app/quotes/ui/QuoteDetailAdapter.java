/*
 * Binds a list of Quote objects to a RecyclerView with one row per quote, showing its content with
 * surrounding whitespace trimmed. The list is held by reference, so after the caller changes it
 * the adapter must be notified before rows reflect it.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Quote;
import son.tung.mtp.imissyouquotes.R;

public class QuoteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list object, read live by getItemCount and onBindViewHolder.
     */
    public ArrayList<Quote> items;

    public class QuoteDetailHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public QuoteDetailHolder(View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.item_second_content);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates QuoteDetailHolder instances.
        QuoteDetailHolder holder = (QuoteDetailHolder) viewHolder;

        Quote quote = items.get(position);
        // trim drops leading and trailing whitespace, e.g. "  Miss you\n" shows as "Miss you"; a
        // null content would throw NullPointerException here.
        holder.contentText.setText(quote.content.trim());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_second_recyclerview, viewGroup, false);
        return new QuoteDetailHolder(view);
    }

    public QuoteDetailAdapter(Context ct, ArrayList<Quote> items) {
        this.items = items;
    }
}
