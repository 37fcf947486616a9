/*
 * Runnable that writes one fixed debug log line under the "AccesibleLayout" tag each time it runs.
 */
package app.ui;

import android.util.Log;
import android.widget.LinearLayout;

/** Logs when the handler is entered. */
class EnterLogRunnable implements Runnable {
	final LinearLayout layout;
	/**
	 * AccessibleLayout passes itself here when it creates its enterRunnable field.
	 */
	EnterLogRunnable(LinearLayout outer) { layout = outer; }

	@Override
	public void run() {
		Log.d("AccesibleLayout", "enter handler");
	}
}
