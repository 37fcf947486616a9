package app.ui;

import android.view.ViewTreeObserver;

/**
 * Passes window attach and detach events on to the owning EditorView.
 */
class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final EditorView owner;

    WindowAttachListener(EditorView editor) {
        owner = editor;
    }

    public void onWindowAttached() {
        owner.handleWindowAttached();
    }

    public void onWindowDetached() {
        owner.handleWindowDetached();
    }
}
