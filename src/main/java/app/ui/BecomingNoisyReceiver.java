package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Receives the media button intents sent to the transport's action and hands their key to the
 * player.
 */
class BecomingNoisyReceiver extends BroadcastReceiver {
    final MediaTransportControls owner;

    BecomingNoisyReceiver(MediaTransportControls owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event != null) {
            owner.host.handleKey(event);
        }
    }
}
