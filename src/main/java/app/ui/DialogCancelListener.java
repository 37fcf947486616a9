package app.ui;

import android.content.DialogInterface;

/**
 * Listener that takes no action when a dialog is cancelled.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogHost host;

    /**
     * @param host Dialog host this listener belongs to.
     */
    DialogCancelListener(final DialogHost host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling needs no handling.
    }
}
