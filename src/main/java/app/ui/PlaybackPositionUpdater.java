package app.ui;

import android.media.RemoteControlClient;

/**
 * Hands the remote control's seek requests to the transport's player.
 */
class PlaybackPositionUpdater implements RemoteControlClient.OnPlaybackPositionUpdateListener {
    final MediaTransportControls owner;

    PlaybackPositionUpdater(MediaTransportControls owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackPositionUpdate(long position) {
        owner.host.playbackPositionUpdate(position);
    }
}
