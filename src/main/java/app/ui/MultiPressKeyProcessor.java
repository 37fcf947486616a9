/*
 * Turns key down and up events into callbacks. onKeyDown records the first key of a sequence, and
 * onKeyUp chooses triple, double or single handling from which press slots are filled. A single
 * press is dispatched by key code: camera, volume, menu, back and media keys go to keyListener,
 * and A, B, Num Lock and numpad keys go to navListener. doubleHandled turns the next single-press
 * release into a no-op, and tripleHandled suppresses the next double log.
 */
package app.ui;

import android.util.Log;
import android.view.KeyEvent;

public class MultiPressKeyProcessor
{
	private static final String TAG = "KeyProcessor";

	/**
	 * -1 marks an empty slot; key codes are never negative.
	 */
	int firstPress = -1, secondPress = -1, thirdPress = -1;
	/**
	 * Set after a double; the next release that reaches the single-press branch only clears it.
	 */
	boolean doubleHandled = false;
	/**
	 * Set after a triple; the next double-press branch clears it instead of logging.
	 */
	private boolean tripleHandled;

	KeyListener keyListener = null;
	ActionCallbacks navListener = null;

	public void setKeyListener(KeyListener listener)
	{
		keyListener = listener;
	}

	public void setNavListener(ActionCallbacks navListener)
	{
		this.navListener = navListener;
	}

	public boolean onKeyMultiple(int keyCode, KeyEvent event)
	{
		// Returning false leaves repeated-key events to the default handling.
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean pressing = firstPress != -1;

		if(secondPress != -1) {}

		if(thirdPress != -1) {}

		if(firstPress != keyCode) {}

		if(secondPress != keyCode) {}

		if(thirdPress != keyCode) {}

		// Only the first down of a sequence is recorded; repeats and other keys leave it until
		// onKeyUp clears it, and the event is always reported as consumed.
		if(!pressing)
			firstPress = keyCode;

		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	    // Branches are tested from most presses down, so a release with slots two and three filled
	    // counts as a triple even if the first slot is empty.
	    if((thirdPress != -1) && (secondPress != -1))
	    {
	    	Log.e(TAG, "Triple press");

	    	thirdPress = -1;
	    	tripleHandled = true;
	    }
	    else if((secondPress != -1) && (firstPress != -1))
	    {
	    	if(tripleHandled)
	    	{
	    		tripleHandled = false;
	    	}
	    	else
	    		Log.e(TAG, "Double press");

	    	secondPress = -1;
	    	doubleHandled = true;
	    }
	    else if((secondPress == -1) && (firstPress != -1))
		{
			// The release after a double is swallowed here, and firstPress is still reset below.
			if(doubleHandled)
			    doubleHandled = false;
			else
			{
				if(keyListener != null)
				{
					// Dispatch uses the released key's code, not firstPress; a code outside these
					// cases reaches no callback.
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_CAMERA:
					{
					    keyListener.onCamera();

					    break;
					}
					case KeyEvent.KEYCODE_VOLUME_UP:
					{
					    keyListener.onVolumeUp();

					    break;
					}
				    case KeyEvent.KEYCODE_MENU:
					{
				        keyListener.onMenu();

				        break;
					}
					case KeyEvent.KEYCODE_BACK:
					{
					    keyListener.onBack();

					    break;
					}
					case KeyEvent.KEYCODE_MEDIA_NEXT:
					{
					    keyListener.onNext();

					    break;
					}
					case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
					{
					    keyListener.onPlayPause();

					    break;
					}
					case KeyEvent.KEYCODE_VOLUME_DOWN:
					{
					    keyListener.onVolumeDown();

					    break;
					}
					case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					{
					    keyListener.onPrevious();

					    break;
					}
					}
				}

				// The two switches cover different key codes, so a key reaches at most one
				// listener, and a null listener is skipped.
				if(navListener != null)
				{
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_A:
					{
						navListener.onAction01();

						break;
					}
				    case KeyEvent.KEYCODE_B:
					{
				        navListener.onAction02();

						break;
    				}
					case KeyEvent.KEYCODE_NUM_LOCK:
					{
						navListener.onAction03();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_0:
					{
						navListener.onAction04();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_1:
					{
						navListener.onAction05();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_2:
					{
				        navListener.onAction06();

				        break;
					}
					case KeyEvent.KEYCODE_NUMPAD_3:
					{
				        navListener.onAction07();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_4:
					{
				        navListener.onAction08();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_5:
					{
				        navListener.onAction09();

						break;
					}
				    case KeyEvent.KEYCODE_NUMPAD_6:
					{
				        navListener.onAction10();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_7:
					{
				        navListener.onAction11();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_8:
					{
				        navListener.onAction12();

				    	break;
					}
					case KeyEvent.KEYCODE_NUMPAD_9:
					{
				        navListener.onAction13();

						break;
    				}
			    	case KeyEvent.KEYCODE_NUMPAD_DIVIDE:
					{
				        navListener.onAction14();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
					{
				        navListener.onAction15();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
					{
				        navListener.onAction16();

						break;
					}
				    case KeyEvent.KEYCODE_NUMPAD_ADD:
					{
				        navListener.onAction17();

					    break;
					}
					case KeyEvent.KEYCODE_NUMPAD_DOT:
					{
				        navListener.onAction18();

						break;
					}
					case KeyEvent.KEYCODE_NUMPAD_ENTER:
					{
				        navListener.onAction19();

						break;
					}
					}
				}
			}

			// Clearing the first slot ends the sequence, so the next key down starts a new one.
			firstPress = -1;
		}

		// Every release is reported as consumed, whether or not a callback ran.
		return true;
	}
}
