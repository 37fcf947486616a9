package app.ui;

import android.media.VolumeProvider;

class VolumeProviderCompat {

	public static interface VolumeCallback {
		void onSetVolumeTo(int volume);
		void onAdjustVolume(int direction);
	}

	/**
	 * Returned as Object so callers need not reference VolumeProvider directly.
	 */
	public static Object createVolumeProvider(int volumeControl, int maxVolume, int currentVolume, VolumeCallback callback) {
		return new VolumeProviderAdapter(volumeControl, maxVolume, currentVolume, callback);
	}

	public static void setCurrentVolume(Object provider, int volume) {
		((VolumeProvider)provider).setCurrentVolume(volume);
	}
}
