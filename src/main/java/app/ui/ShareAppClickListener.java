/*
 * Dialog button handler that shares the app's store listing link, built from the package name, as
 * plain text through a chooser.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import son.tung.mtp.imissyouquotes.MainActivity;

public final class ShareAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                "http://play.google.com/store/apps/details?id=" + activity.getPackageName()
        );
        activity.startActivity(Intent.createChooser(intent, "Share App Via"));
        // The dialog is cancelled after the chooser is started, whichever button index was
        // pressed.
        dialogInterface.cancel();
    }
}
