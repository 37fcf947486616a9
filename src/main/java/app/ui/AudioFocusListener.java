package app.ui;

import android.media.AudioManager;

/**
 * Hands audio focus changes to the transport's player.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MediaTransportControls owner;

    AudioFocusListener(MediaTransportControls owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        owner.host.handleAudioFocusChange(focusChange);
    }
}
