/*
 * Click handler that puts a random quote from the given list into DrawerActivity's default text
 * and into the edit field.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Random;

import app.model.Quote;

import son.tung.mtp.imissyouquotes.DrawerActivity;

public class RandomQuoteClickListener implements View.OnClickListener {
    public final DrawerActivity activity;
    public final ArrayList<Quote> quotes;
    public final EditText quoteText;

    public RandomQuoteClickListener(DrawerActivity activity, ArrayList<Quote> quotes, EditText quoteText) {
        this.activity = activity;
        this.quotes = quotes;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        // The index lies from 0 to size - 1. An empty list makes nextInt throw.
        int id = new Random().nextInt(quotes.size());
        // The content is stored untrimmed, unlike the done handler, which trims the typed text.
        activity.defaultText = quotes.get(id).content;
        quoteText.setText(activity.defaultText);
    }
}
