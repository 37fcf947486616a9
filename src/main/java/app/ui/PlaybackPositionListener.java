/*
 * Answers RemoteControlClient's requests for the current playback position by asking the owning
 * controls' host at the moment of each call.
 */
package app.ui;

import android.media.RemoteControlClient;

class PlaybackPositionListener implements RemoteControlClient.OnGetPlaybackPositionListener
{
	final MediaTransportControls owner;

	PlaybackPositionListener(MediaTransportControls controls)
	{
		owner = controls;
	}

	@Override
	public long onGetPlaybackPosition()
	{
		return owner.host.playbackPosition();
	}
}
