package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.nuance.android.vocalizer.VocalizerEngine;
import com.nuance.android.vocalizer.VocalizerEngineListener;
import com.nuance.android.vocalizer.VocalizerSpeechMark;
import com.nuance.android.vocalizer.VocalizerSpeechMarkListener;
import com.nuance.android.vocalizer.VocalizerVoice;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * MercurySpeechWrapper
 * 
 * This class is a Wrapper for Nuance's Vocalizer Mobile SDK.
 * 
 */
public class MercurySpeechWrapper implements VocalizerEngineListener,
		VocalizerSpeechMarkListener, Serializable {

	private static final String LOG_TAG = "MercurySpeechWrapper";
	private static final byte[] D = { 101, 57, -49, 46, -2, 18, -20, 14, -27,
			9, 6, 4, -6, 4, -12, 10, 7, -12, 2, -18, 20, 0, 14, -3, -9, -2, 18,
			-20, 14, -27, 21, -6, 4, -12, 10, 7, -12, 2, -18, 20, 0, -40, 8, -1,
			75, -81, 0, 5, -6, -7, 14, -14, -2, 46, -55, 6, 5, 5, -3, -15, 50,
			-42, -6, -6, -2, 18, -12, -1, 6, 0, 21, -11, -1, 9, -11, -2, -40,
			19, -14, 10, -3, -38, 9, -2, -20, 87, -80, -7, 0, 83, -80, 8, 69,
			-67, -14, -7, 6, 9, -16, -26, 2, -10, 7, 7, 68, -74, -6, 9, -2,
			-20, 87, -80, -7, 0, 83, -80, 8, 69, -67, -14, -7, 6, 9, -16, 68,
			35, -74, -19, -16, -1, 10, -6, 6, 70, -69, -2, -2, 4, -21, 8, -9,
			83, -87, 6, 2, -10, 7, 7, 54, -34, -6, 83, -66, 64, -47, -40, 19,
			-14, 10, -3, 68, -87, 6, 5, 5, -3, 54, -25, -14, 14, -19, 2, -8, 37,
			-30, 10, -1, 1, -6, 16, -28, 16, -16, -1, 10, -14, -16, -20, 14, 68,
			-74, -6, 9, -2, -20, 87, -80, -7, 0, 83, -80, 8, 69, -67, -14, -7,
			6, 9, -16, 68, 35, -74, -19, -16, -1, 10, -6, 6, 70, -69, -2, -2, 4,
			-21, 8, -9, 83, -83, 16, -20, 14, 54, -34, 78, -74, -11, -1, 9, -11,
			-2, 83, -77, 10, -14, 6, -15, 19, -7, 1, 68, -81, 14, -3, -9, 74,
			-74, -11, 82, -74, -6, -6, -2, 18, -12, -1, 6, 0, 53, 10, -14, 6,
			-15, 19, -7, 1, -11, 38, -22, -14, 6, -15, 19, -7, 1, 20, -18, -3,
			-9, 33, -38, -6, -2, 18, -12, -1, 6, 0 };
	private static int KEY = 171;
	/**
	 * How long initEngine waits for the engine to report state 2.
	 */
	private static final long INIT_TIMEOUT_MS = 10000;
	/**
	 * Single shared instance; volatile so a write on one thread is seen by others.
	 */
	private static volatile MercurySpeechWrapper instance = null;
	private Context context = null;
	private volatile VocalizerEngine engine = null;
	private SpeechListener speechListener = null;
	private VocalizerVoice[] voices = null;
	private VoiceModel currentVoice = null;

	/*
	 * The volume varies from 1 to 10. "Volume" refers the gain.
	 */
	private int volumeLevel = 0;

	/*
	 * The pitch varies from 1 to 10. It the frequency sound (male/female
	 * voice).
	 */
	private int pitchLevel = 0;

	/*
	 * The rate ranges from 1 to 10.
	 */
	private int rateLevel = 0;

	/*
	 * Engine volume values for levels 1 to 10.
	 */
	private static int[] VOLUME_LEVELS;

	/*
	 * Engine pitch values for levels 1 to 10.
	 */
	private static int[] PITCH_LEVELS;

	/*
	 * Engine rate values for levels 1 to 10.
	 */
	private static int[] RATE_LEVELS;

	/***************************************************************************
	 ************************ Default Settings **********************
	 ***************************************************************************/
	private int defaultVolume = 10;

	/**
	 * Level 3, which maps to RATE_LEVELS[2] = 100.
	 */
	private int defaultRate = 3;

	/**
	 * Level 5, which maps to PITCH_LEVELS[4] = 110.
	 */
	private int defaultPitch = 5;

	static {
		// Levels are 1-based: level n reads index n - 1, so level 10 reads index 9.
		VOLUME_LEVELS = new int[10];
		VOLUME_LEVELS[0] = 10;
		VOLUME_LEVELS[1] = 20;
		VOLUME_LEVELS[2] = 30;
		VOLUME_LEVELS[3] = 40;
		VOLUME_LEVELS[4] = 50;
		VOLUME_LEVELS[5] = 60;
		VOLUME_LEVELS[6] = 70;
		VOLUME_LEVELS[7] = 80;
		VOLUME_LEVELS[8] = 90;
		VOLUME_LEVELS[9] = 100;

		PITCH_LEVELS = new int[10];
		PITCH_LEVELS[0] = 50;
		PITCH_LEVELS[1] = 70;
		PITCH_LEVELS[2] = 90;
		PITCH_LEVELS[3] = 100;
		PITCH_LEVELS[4] = 110;
		PITCH_LEVELS[5] = 120;
		PITCH_LEVELS[6] = 140;
		PITCH_LEVELS[7] = 160;
		PITCH_LEVELS[8] = 170;
		PITCH_LEVELS[9] = 200;

		RATE_LEVELS = new int[10];
		RATE_LEVELS[0] = 50;
		RATE_LEVELS[1] = 80;
		RATE_LEVELS[2] = 100;
		RATE_LEVELS[3] = 130;
		RATE_LEVELS[4] = 150;
		RATE_LEVELS[5] = 180;
		RATE_LEVELS[6] = 200;
		RATE_LEVELS[7] = 280;
		RATE_LEVELS[8] = 350;
		RATE_LEVELS[9] = 400;

		// Message shown whenever the engine is unavailable
		int first = -D[154];
		int second = -D[149];
		errorMessage = __decode(first, second, second - 3);
	}

	/**
	 * Declared after the static block that assigns it, so it must keep no initializer; one would
	 * run after that block and overwrite the message.
	 */
	private static String errorMessage;

	/**
	 * Rebuilds a string from the byte table D.
	 */
	private static String __decode(int offset, int seed, int lengthKey) {
		// Rebuilds 51 - lengthKey bytes: the first is 112 - seed, and each later byte is the
		// previous one minus D[pos] minus 1, with pos starting at offset + 5. lengthKey must stay
		// below 51, or the array cannot be created or the first write fails, and D needs at least
		// offset + length + 4 entries.
		int pos = offset + 4;
		int length = 51 - lengthKey;
		int value = 112 - seed;
		int index = 0;
		byte[] data = D;
		byte[] out = new byte[length];
		int lastIndex = length - 1;
		if (data == null) {
			value = pos + -value - 1;
		}
		while (true) {
			pos++;
			out[index] = (byte) value;
			if (index++ == lastIndex) {
				// Each byte becomes one char with a zero high byte, so no charset is involved.
				return new String(out, 0);
			}
			value = value + -data[pos] - 1;
		}
	}

	/**
	 * Constructor, should not be called outside of class.
	 * 
	 * @param context
	 *            - Context of the UI calling Wrapper.
	 * 
	 */
	private MercurySpeechWrapper(Context context) {
		// The application context, so the shared instance keeps no screen alive.
		this.context = context.getApplicationContext();
	}

	/**
	 * Checks for existing instance of class, creates a new one if none exist.
	 * 
	 * @param context
	 *            - Context of the UI calling Wrapper.
	 * 
	 */
	public static MercurySpeechWrapper getInstance(Context context) {

		// Only the first call builds the engine and picks a voice; every call, later ones
		// included, reapplies the saved settings through configureWith.
		if (instance == null) {
			// Create the instance
			instance = new MercurySpeechWrapper(context);

			// On first creation, shows errorMessage and returns null when no matching package is
			// installed, so callers must handle null.
			if (!instance.hasVocalizerInstalled()) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
						.show();
				return null;
			}
			// One-time initialization of the engine.
			instance.initEngine();

			// Load voices
			VoiceModel[] voices = instance.loadVoices();
			// Keeps a voice already chosen; otherwise takes the first one loaded, if any.
			instance.setVoice((instance.currentVoice == null)
					? ((voices == null || voices.length == 0) ? null : voices[0])
					: instance.currentVoice);
		}

		configureWith(instance, context);

		return instance;
	}

	/**
	 * Add call-back interface for changes to speech output.
	 * 
	 * @param listener
	 *            - Interface to call when changes occur to speech.
	 */
	public void setSpeechListener(SpeechListener listener) {
		this.speechListener = listener;
	}

	/**
	 * Removes the Listener that was added using the setSpeechListener method.
	 */
	public void clearSpeechListener() {
		this.speechListener = null;
	}

	/**
	 * Initiates Nuance VocalizerEngine and waits until complete.
	 */
	public void initEngine() {

		if (engine == null) {
			// The engine holds the application context rather than the caller's, so it is not tied
			// to one screen's lifetime.
			engine = new VocalizerEngine(context.getApplicationContext());
			engine.setListener(this);
			engine.setSpeechMarkListener(this);
			engine.initialize();

			// Checked again after initialize; on failure the method returns without waiting for
			// the engine.
			if (!hasVocalizerInstalled()) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
						.show();
				return;
			}

			// Wait until engine is initialized (state 2), for at most INIT_TIMEOUT_MS.
			long deadline = System.currentTimeMillis() + INIT_TIMEOUT_MS;
			while (engine.getState() != 2 && System.currentTimeMillis() < deadline) {
				// Run while initializing
				try {
					// Blocks the calling thread, polling every 10 ms. An interruption ends the
					// wait and keeps the thread's interrupted status.
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		} else {
			// An existing engine is reused, and its listeners are set to this instance again.
			engine.setListener(this);
			engine.setSpeechMarkListener(this);
		}
	}

	/**
	 * Test if the android aplication has the Vocalizer package
	 */
	public boolean hasVocalizerInstalled() {
		String path = null;
		List<ApplicationInfo> packages = context.getPackageManager()
				.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo packageInfo : packages) {
			path = packageInfo.packageName;
			// Compared in lower case; a package matches only if its name contains all three
			// strings rebuilt from D.
			path = path.toLowerCase();
			if (path.contains(__decode(-D[152], D[16], D[3] - 1))
					&& path.contains(__decode(263, D[11], KEY & 0x7f))
					&& path.contains(__decode(D[5] - 1, D[21], -D[154])))
				return true;
		}
		// Reached only when no installed package matched.
		Log.e(__decode(270, D[16], -D[180]),
				__decode(227, -D[149], D[7]));
		return false;
	}

	/**
	 * Must call to release resources after destroying. The next getInstance builds a new instance.
	 */
	public void release() {
		if (engine != null)
			engine.release();
		engine = null;
		instance = null;
	}

	/**
	 * Creates an array of VoiceModel's loaded from the available Voices.
	 */
	public VoiceModel[] loadVoices() {

		// Shows errorMessage and returns null when the engine throws or has no voice list.
		try {
			voices = engine.getVoiceList();
		} catch (Exception e) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return null;
		}

		if (voices == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return null;
		}

		VoiceModel[] voiceModels = new VoiceModel[voices.length];

		for (int i = 0; i < voices.length; i++) {
			// Every voice model gets the same description, rebuilt from D, and wraps the
			// VocalizerVoice itself so setVoice can load it.
			voiceModels[i] = new VoiceModel(voices[i].getVoiceName(),
					voices[i].getLanguage(), voices[i].getVoiceType(),
					__decode(D[133] + 1, -D[149], D[3] - 1), voices[i]);
		}

		return voiceModels;
	}

	/**
	 * Sets the Selected Vocalizer voice to be the default for all speech.
	 * 
	 * @param voice
	 *            - VoiceModel wrapping the VocalizerVoice to load.
	 */
	public void setVoice(VoiceModel voice) {

		// The list is fetched again; a null list or null voice leaves the current voice unchanged
		// and shows errorMessage.
		voices = engine.getVoiceList();
		if ((voices != null) && (voice != null)) {

			Object voiceObject = voice.getVoice();
			// Only voice models wrapping a VocalizerVoice are accepted; others are logged and ignored.
			if (voiceObject instanceof VocalizerVoice) {
				this.currentVoice = voice;

				VocalizerVoice vv = (VocalizerVoice) this.currentVoice
						.getVoice();
				engine.loadVoice(vv);
				/* Re-apply the settings */
				applyVoiceSettings();
			} else
				Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
						__decode(144, -D[149], -D[149] - 2));
		} else
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
	}

	public VoiceModel getVoice() {
		if (this.currentVoice == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return null;
		} else
			return currentVoice;
	}

	/**
	 * A level of 0 means not set yet and falls back to the defaults: volume 10, rate 3 and pitch 5
	 * send 100, 100 and 110.
	 */
	private void applyVoiceSettings() {

		engine
				.setSpeechVolume((volumeLevel == 0 ? VOLUME_LEVELS[defaultVolume - 1]
						: VOLUME_LEVELS[volumeLevel - 1]));
		engine
				.setSpeechRate((rateLevel == 0 ? RATE_LEVELS[defaultRate - 1]
						: RATE_LEVELS[rateLevel - 1]));
		engine
				.setSpeechPitch((pitchLevel == 0 ? PITCH_LEVELS[defaultPitch - 1]
						: PITCH_LEVELS[pitchLevel - 1]));
	}

	public void setVolume(int volumeLevel) {
		// Accepts levels 1 to 10; anything else is logged and the previous level is kept.
		if (!(volumeLevel < 1 || volumeLevel >= VOLUME_LEVELS.length + 1)) {
			this.volumeLevel = volumeLevel;
			engine.setSpeechVolume(VOLUME_LEVELS[this.volumeLevel - 1]);
		} else
			Log.e((__decode(KEY & 0x3f6, D[125], D[125] - 4)),
					(__decode(94, -D[99], D[21])));
	}

	public void setRate(int rateLevel) {
		// Same 1-to-10 range as setVolume; for example, level 4 sends RATE_LEVELS[3] = 130.
		if (rateLevel < 1 || rateLevel >= RATE_LEVELS.length + 1)
			Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
					__decode(181, -D[174], D[11]));
		else {
			this.rateLevel = rateLevel;
			engine.setSpeechRate(RATE_LEVELS[this.rateLevel - 1]);
		}
	}

	/**
	 * Reports the default level while none has been set, never 0.
	 */
	public int getRate() {
		return rateLevel == 0 ? defaultRate : rateLevel;
	}

	public int getVolume() {
		return volumeLevel == 0 ? defaultVolume : volumeLevel;
	}

	public int getPitch() {
		return pitchLevel == 0 ? defaultPitch : pitchLevel;
	}

	public void speak(String text, String property, boolean startNewQueue) {
		if (engine == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// The engine takes the queue flag before the property, the reverse of this method's order.
		engine.speak(text, startNewQueue, property);
	}

	public void speak(String text, String property) {
		if (engine == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// Always starts a new queue.
		engine.speak(text, true, property);
	}

	public void stop() {
		if (engine == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// stop is sent only while speaking.
		if (engine.isSpeaking())
			engine.stop();
	}

	public boolean isSpeaking() {
		if (engine == null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			return false;
		}
		return engine.isSpeaking();
	}

	public void pause() {
		if (engine == null)
			return;
		engine.pause();
	}

	public void resume() {
		if (engine == null)
			return;
		// resume is sent only while paused.
		if (engine.isPaused())
			engine.resume();
	}

	public boolean isIdle() {
		if (engine == null)
			return false;
		// Idle means neither speaking nor paused; without an engine this reports false, not idle.
		return !engine.isSpeaking() && !engine.isPaused();
	}

	public boolean isPaused() {
		if (engine == null)
			return false;
		return engine.isPaused();
	}

	/**
	 * VocalizerEngine Listener event. Called when the engine has finished
	 * speaking an element.
	 */
	@Override
	public void onSpeakElementCompleted(String elementId) {
		// Callbacks are dropped while no listener is set.
		if (speechListener != null) {
			speechListener.onElementCompleted(elementId);
		}
	}

	/**
	 * VocalizerEngine Listener event. Called when the engine starts speaking
	 * an element.
	 */
	@Override
	public void onSpeakElementStarted(String elementId) {
		if (speechListener != null) {
			speechListener.onElementStarted(elementId);
		}
	}

	@Override
	public void onStateChanged(int state) {
		// State 2 is the state initEngine waits for, and reaching it reloads the voice list. State
		// 1 is only logged; other states are ignored.
		switch (state) {
		case 2:
			this.loadVoices();// another call to have voices loaded after the
								// engine is initialized
			Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
					__decode(D[20], D[20] | 9, -D[149]));
			break;
		case 1:
			Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
					__decode(D[43], D[43] & 0x1d, (D[43] & 0x1d) + 3));
			break;
		}
	}

	@Override
	public void onVoiceListChanged() {
	}

	/**
	 * Forwards word speech marks (type 2) to the speech listener.
	 */
	@Override
	public void onSpeechMarkReceived(VocalizerSpeechMark mark) {
		int type = mark.getType();
		// Only type 2 marks are forwarded, as the source position and length of the marked text.
		if (type == 2) {
			if (speechListener != null) {
				// Update highlight for WORD mark
				speechListener.onWordMarked(mark.getSrcPos(), mark
						.getSrcTextLen());
			}
		}
	}

	/**
	 * Applies the user's saved settings to the speaking engine.
	 * 
	 * @param wrapper
	 *            - Instance of MercurySpeechWrapper.
	 * @param context
	 *            - Context of the application.
	 */
	public static void configureWith(MercurySpeechWrapper wrapper, Context context) {

		VoiceModel voice = null;

		// Retrieve SharedPreferences
		LayoutConfig layout = PrefsStore.loadSettings(context);

		if (wrapper != null) {
			VoiceModel[] availableVoices = null;

			try {
				// An exception escaping loadVoices is only logged, which leaves availableVoices
				// null.
				availableVoices = wrapper.loadVoices();
			} catch (Exception e) {
				Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
						__decode(D[173] - 1, -D[149], -D[149] + 5));
			}

			try {
				// voiceIndex comes from saved settings; an index outside the list falls back to
				// the first voice, if any, and a null list leaves voice null.
				voice = availableVoices[layout.voiceIndex];
			} catch (IndexOutOfBoundsException ibe) {
				Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
						__decode(D[44] + 1, D[276] + 1, (D[276] + 1) & 0xf8));
				voice = availableVoices.length > 0 ? availableVoices[0] : null;
			} catch (NullPointerException npe) {
				Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
						__decode(D[173] - 1, -D[149], -D[149] + 5));
			}

			// The voice is set first, so the saved volume and rate then replace the levels applied
			// with it. A null engine ends the block at its first use and skips the later settings.
			// Pitch is not among the settings applied here.
			try {
				wrapper.setVoice(voice);
				wrapper.setVolume(layout.volumeLevel);
				wrapper.setRate(layout.rateLevel);
			} catch (NullPointerException npe) {
				Log.e(__decode(KEY & 0x3f6, D[125], D[125] - 4),
						__decode(D[173] - 1, -D[149], -D[149] + 5));
			}
		}
	}
}
