/*
 * Registers or unregisters a component as the media-button event receiver through the AudioManager
 * system service. It looks the service up on each call, so the unregister call needs an equal
 * ComponentName to undo the register call.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

class MediaButtonHelper {
    public static void registerMediaButton(Context mContext, ComponentName mbr) {
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE))
                .registerMediaButtonEventReceiver(mbr);
    }

    public static void unregisterMediaButton(Context mContext, ComponentName mbr) {
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE))
                .unregisterMediaButtonEventReceiver(mbr);
    }
}
