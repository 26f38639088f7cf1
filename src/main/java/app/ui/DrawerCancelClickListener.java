/*
 * Click handler that closes the DrawerActivity's current dialog and leaves its default text as it
 * was.
 */
package app.ui;

import android.view.View;

import son.tung.mtp.imissyouquotes.DrawerActivity;

public class DrawerCancelClickListener implements View.OnClickListener {
    public final DrawerActivity activity;

    public DrawerCancelClickListener(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        // Dismisses the dialog without applying the typed text.
        activity.currentDialog.cancel();
    }
}
