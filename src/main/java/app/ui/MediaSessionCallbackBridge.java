/*
 * Wraps a PlayFromUriCallback in PlayFromUriCallbackWrapper and returns it as a plain Object, so
 * callers need not name the platform callback type. The wrapper's onPlayFromUri forwards the uri
 * and extras to playFromUri on the listener stored in the inherited wrapped field.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

/**
 * Helper for accessing features in {@link android.media.session.MediaSession.Callback}.
 */
class MediaSessionCallbackBridge {

    public static Object createCallbackBridge(PlayFromUriCallback callback) {
        return new PlayFromUriCallbackWrapper<>(callback);
    }

    public interface PlayFromUriCallback extends MediaCallbackBaseListener {
        public void playFromUri(Uri uri, Bundle extras);
    }

    static class PlayFromUriCallbackWrapper<T extends PlayFromUriCallback>
            extends MediaCallbackBaseWrapper<T> {

        public PlayFromUriCallbackWrapper(T wrapped) {
            super(wrapped);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            ((PlayFromUriCallback) wrapped).playFromUri(uri, extras);
        }
    }
}
