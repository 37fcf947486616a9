package app.ui;

import android.media.session.MediaSession;

/**
 * A media session callback that hands the session's events on to a wrapped listener.
 */
class MediaCallbackBaseWrapper<T extends MediaCallbackBaseListener> extends MediaSession.Callback {
    protected final T wrapped;

    MediaCallbackBaseWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
