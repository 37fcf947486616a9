/*
 * Handler that drives a LoadingController from messages: what 1 hides the controller only if it is
 * showing, and what 2 dismisses the loading state and then the controller's dialog. Any other code
 * goes to the default Handler handling.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final LoadingController owner;

    CallbackHandler(LoadingController owner) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // messages are handled on that thread.
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (owner.showing) {
                    owner.setShowing(false);
                    return;
                }
                return;
            case 2:
                owner.dismissLoading();
                owner.dialog.dismiss();
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
