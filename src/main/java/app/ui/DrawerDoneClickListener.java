/*
 * Click handler for the dialog's done button: it applies the typed text to the DrawerActivity and
 * closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import son.tung.mtp.imissyouquotes.DrawerActivity;

public class DrawerDoneClickListener implements View.OnClickListener {
    public final DrawerActivity activity;

    public final EditText editText;

    public DrawerDoneClickListener(DrawerActivity drawerActivity, EditText editText) {
        this.activity = drawerActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before it is stored, so leading and trailing spaces never reach
        // defaultText or the quote view.
        activity.defaultText = editText.getText().toString().trim();
        activity.quoteTextView.setText(activity.defaultText);
        activity.currentDialog.cancel();
    }
}
