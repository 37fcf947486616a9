package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs owner.process on the given looper's thread for what 1. Other messages fall to Handler's
 * default, which does nothing.
 */
class CallbackHandler2 extends Handler {
    final SyncController owner;

    CallbackHandler2(final SyncController owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                owner.process();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
