package app.ui;

import android.app.Dialog;

/**
 * A loading dialog that CallbackHandler hides and dismisses on its messages.
 */
class LoadingController {
    boolean showing;
    Dialog dialog;

    LoadingController(Dialog dialog) {
        this.dialog = dialog;
    }

    void setShowing(boolean showing) {
        this.showing = showing;
        if (showing) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    void dismissLoading() {
        showing = false;
    }
}
