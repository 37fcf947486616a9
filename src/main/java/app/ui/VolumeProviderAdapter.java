package app.ui;

import android.media.VolumeProvider;

/**
 * Forwards the platform's volume callbacks to a VolumeCallback.
 */
final class VolumeProviderAdapter extends VolumeProvider {

	final VolumeProviderCompat.VolumeCallback callback;

	VolumeProviderAdapter(int volumeControl, int maxVolume, int currentVolume, VolumeProviderCompat.VolumeCallback volumeCallback) {
		super(volumeControl, maxVolume, currentVolume);
		// The callback is never checked, so a null callback throws on the first volume event.
		this.callback = volumeCallback;
	}
	@Override
	public void onAdjustVolume(int direction) {
		callback.onAdjustVolume(direction);
	}
	@Override
	public void onSetVolumeTo(int volume) {
		callback.onSetVolumeTo(volume);
	}
}
