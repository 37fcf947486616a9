package app.ui;

import android.media.session.MediaSession;

/**
 * Helper for accessing features in {@link android.media.session.MediaSession}.
 */
class MediaSessionRatingHelper {
    /**
     * sessionObj must be a MediaSession, or the cast throws ClassCastException.
     */
    public static void setRatingType2(Object sessionObj, int ratingType) {
        ((MediaSession) sessionObj).setRatingType(ratingType);
    }
}
