/*
 * Builds and reads android.media.session.PlaybackState and its CustomAction through static methods
 * that take and return plain Object, so callers can hold these instances as Object. Each getter
 * casts its argument; it throws ClassCastException for any other type and NullPointerException for
 * null.
 */
package app.ui;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

class PlaybackStateCompat
{
	static final class CustomActionCompat
	{
		public static Object createCustomAction(String action, CharSequence name, int icon,
											    Bundle extras)
		{
			PlaybackState.CustomAction.Builder builder =
					new PlaybackState.CustomAction.Builder(action, name, icon);

			builder.setExtras(extras);

			return builder.build();
		}

		public static int getIcon2(Object obj)
		{
		    return ((PlaybackState.CustomAction) obj).getIcon();
		}

		public static CharSequence getName2(Object obj)
		{
		    return ((PlaybackState.CustomAction) obj).getName();
		}

		public static String getAction2(Object obj)
		{
		    return ((PlaybackState.CustomAction) obj).getAction();
		}

		public static Bundle getExtras2(Object obj)
		{
		    return ((PlaybackState.CustomAction) obj).getExtras();
		}
	}

	public static CharSequence getErrorMessage2(Object obj)
	{
	    return ((PlaybackState) obj).getErrorMessage();
	}

	public static int getState2(Object obj)
	{
	    return ((PlaybackState) obj).getState();
	}

	public static long getPosition2(Object obj)
	{
	    return ((PlaybackState) obj).getPosition();
	}

	public static float getPlaybackSpeed2(Object obj)
	{
	    return ((PlaybackState) obj).getPlaybackSpeed();
	}

	public static long getActions3(Object obj)
	{
	    return ((PlaybackState) obj).getActions();
	}

	public static long getLastPositionUpdateTime2(Object obj)
	{
	    return ((PlaybackState) obj).getLastPositionUpdateTime();
	}

	public static List<Object> getCustomActions2(Object obj)
	{
	    // The unchecked double cast returns the list from getCustomActions, viewed as List<Object>
	    // with CustomAction elements; nothing is copied here.
	    return (List<Object>) (List) ((PlaybackState) obj).getCustomActions();
	}

	public static long getBufferedPosition2(Object obj)
	{
	    return ((PlaybackState) obj).getBufferedPosition();
	}

	public static long getActiveQueueItemId2(Object obj)
	{
	    return ((PlaybackState) obj).getActiveQueueItemId();
	}

	public static Object createPlaybackState(int state, long position, long bufferedPosition,
										     float speed, long actions, CharSequence errorMsg,
										     long updateTime, List<Object> customActions,
										     long queueItemId)
	{
		PlaybackState.Builder builder = new PlaybackState.Builder();

		// Position, speed and update time are set together: with position 10000 ms, speed 1.0 and
		// an update time 2000 ms in the past, the current position works out to about 12000 ms.
		builder.setState(state, position, speed, updateTime);
		builder.setBufferedPosition(bufferedPosition);
		builder.setActions(actions);
		builder.setErrorMessage(errorMsg);

		// customActions must be non-null, and every element must be a PlaybackState.CustomAction,
		// such as one made by createCustomAction, or the cast throws.
		for(Object obj : customActions)
			builder.addCustomAction((PlaybackState.CustomAction) obj);

		builder.setActiveQueueItemId(queueItemId);

		return builder.build();
	}
}
