/*
 * Binds a list of MainQuote objects to a RecyclerView with one row per entry, each showing its
 * content text exactly as stored, without trimming.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.MainQuote;
import son.tung.mtp.imissyouquotes.R;

public class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied: the item count and row text are read from it on demand, so
     * changes show only once the adapter is notified.
     */
    public ArrayList<MainQuote> items;

    public class QuoteListHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public QuoteListHolder(View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.item_main_content);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates QuoteListHolder instances.
        QuoteListHolder holder = (QuoteListHolder) viewHolder;

        MainQuote mainQuote = items.get(position);

        holder.contentText.setText(mainQuote.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's own size params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_recyclerview, viewGroup, false);
        return new QuoteListHolder(view);
    }

    public QuoteListAdapter(Context ct, ArrayList<MainQuote> items) {
        this.items = items;
    }
}
