package app.ui;

import android.util.Log;

/** Logs when the handler is entered. */
class EnterLogRunnable implements Runnable {
	final AccessibleLayout layout;
	/**
	 * The layout is kept but not used by run().
	 */
	EnterLogRunnable(AccessibleLayout outer) { layout = outer; }

	@Override
	public void run() {
		Log.d("AccesibleLayout", "enter handler");
	}
}
