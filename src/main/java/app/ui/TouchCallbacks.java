/*
 * Touch hooks for down, move, up, long press, and raw motion events.
 */
package app.ui;

import android.view.MotionEvent;

public interface TouchCallbacks
{
	void onDown(Object object);

	void onMove(Object object);

	void onUp(Object object);

	void onLongPress(Object object);

	void onTouchEvent(MotionEvent ev);
}
