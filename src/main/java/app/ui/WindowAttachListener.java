package app.ui;

import android.view.ViewTreeObserver;

/**
 * Passes window attach and detach events on to the owning MediaTransportControls.
 */
class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final MediaTransportControls owner;

    WindowAttachListener(MediaTransportControls editor) {
        owner = editor;
    }

    public void onWindowAttached() {
        owner.createRemoteClient();
    }

    public void onWindowDetached() {
        owner.dispose();
    }
}
