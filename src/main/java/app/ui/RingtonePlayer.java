package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class RingtonePlayer {
  
  // Private constructor prevents instantiation
  private RingtonePlayer() {
  }
  
  /**
   * Plays the default notification sound safely, (logging any raised exception).
   * @param appContext The app context of the component that makes the call.
   */
  public static void playDefaultRingtoneSafely(Context appContext) {
    // Only these four exception types are printed and swallowed. Any other runtime exception still
    // reaches the caller.
    try {
      playDefaultRingtone(appContext);
    }
    catch(IllegalArgumentException e) {
      e.printStackTrace();
    }
    catch(SecurityException e) {
      e.printStackTrace();
    }
    catch(IllegalStateException e) {
      e.printStackTrace();
    }
    catch(IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Plays the default notification sound on the alarm stream, unless that
   * stream is muted.
   * @param appContext The app context of the component that makes the call.
   * @throws IllegalArgumentException
   * @throws SecurityException
   * @throws IllegalStateException
   * @throws IOException
   */
  public static void playDefaultRingtone(Context appContext) throws IOException {
    Uri notification = RingtoneManager.getDefaultUri(
        RingtoneManager.TYPE_NOTIFICATION);
    MediaPlayer mp = new MediaPlayer();
    boolean playing = false;
    try {
      mp.setDataSource(appContext, notification);
    
      AudioManager audioManager = (AudioManager)appContext.getSystemService(decodeString(0, 0, 0));
      // The alarm volume is checked because the player is routed to the alarm stream. At zero
      // volume, the player is never prepared or started.
      if(audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
        // The stream type has to be set before prepare, since MediaPlayer ignores it afterwards.
        mp.setAudioStreamType(AudioManager.STREAM_ALARM);
        mp.setLooping(false);
        mp.prepare();
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();// throws java.lang.IllegalStateException
        playing = true;
      }
    } finally {
      // A player that does not play is released at once; one that plays, when it completes.
      if (!playing) {
        mp.release();
      }
    }
  }
  
  /**
   * Plays a beep.
   */
  public static void playToneBeep() {
    // 100 is the top of ToneGenerator's 0 to 100 volume range.
    ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
    toneG.startTone(ToneGenerator.TONE_PROP_BEEP);
    releaseAfterBeep(toneG);
  }

  /**
   * Releases the generator half a second later, once the short beep has played.
   */
  static void releaseAfterBeep(ToneGenerator tone) {
    new Handler(Looper.getMainLooper()).postDelayed(tone::release, 500);
  }
  
  /**
   * Plays a sound. The sound should be in res/raw, and passed via its id.
   * @param appContext The app context of the component that makes the call.
   * @param resOggId The resource ID of the sound.
   * @return True when successful. False when an exception occurs.
   */
  public static boolean playRawResource(Context appContext, int resOggId) {
    // MediaPlayer.create returns an already prepared player
    MediaPlayer mp = MediaPlayer.create(appContext, resOggId);
    try {
      mp.setOnCompletionListener(MediaPlayer::release);
      mp.start();// throws java.lang.IllegalStateException
    }
    catch(IllegalStateException e) {
      e.printStackTrace();
      mp.release();
      return false;
    }
    return true;
  }


private static final byte STREAM_KEY[] = new byte[] {
	 0x0f, 0x5f, (byte) 0xb3, (byte) 0xfd, 0x13, (byte) 0xee, 0x04, 0x05, 
	};
private static int seed=103;


/**
 * Decodes an obfuscated string from the key table.
 */
private static String decodeString(int first, int offset, int size) {
	// The output has size * 3 + 5 bytes. After the first byte, each byte is the previous value
	// plus the next key byte plus one. The key must therefore reach index 3 - 2 * offset + length
	// - 1.
	int length = size * 3 + 5;
	int index = 3 - offset * 2;
	byte key[] = STREAM_KEY;
	int value = first * 2 + 97;
	int pos = 0;
	byte out[] = new byte[length];
	if (key == null) {
		value = index + length + 1;
	}
	while (true) {
		out[pos++] = (byte)value;
		index++;
		if (pos == length) {
			// This constructor maps each byte to a char whose high byte is zero.
			return new String(out, 0);
		}
		value = value + key[index] + 1;
	}
}

}
