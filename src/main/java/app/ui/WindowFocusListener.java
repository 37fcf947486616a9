package app.ui;

import android.view.ViewTreeObserver;

/**
 * Registers the transport's remote client while its window has focus.
 */
class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    final MediaTransportControls owner;

    WindowFocusListener(MediaTransportControls owner) {
        this.owner = owner;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            owner.registerRemoteClient();
        } else {
            owner.unregisterRemoteClient();
        }
    }
}
