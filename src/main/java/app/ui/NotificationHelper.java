package app.ui;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Tag and id together identify a notification. Posting the same pair replaces it, cancel needs the
 * same pair, and a null tag matches only a null tag.
 */
class NotificationHelper {

    /**
     * Posts a notification.
     *
     * @param notificationManager Target notification manager instance.
     * @param tag                 Notification tag.
     * @param id                  Notification ID.
     * @param note                {@link Notification} object.
     */
    public static void postNotification(
            final NotificationManager notificationManager,
            final String tag,
            final int id,
            final Notification note)
    {
        notificationManager.notify(tag, id, note);
    }

    static void cancelNotification(
            final NotificationManager notificationManager,
            final String tag,
            final int id)
    {
        notificationManager.cancel(tag, id);
    }
}
