/*
 * Reads and sets a View's clip bounds by direct forwarding; a null rectangle passed to the setter
 * removes clipping.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

class ViewClipHelper {
	public static Rect getClipBounds(View view) {
		return view.getClipBounds();
	}

	public static void setClipBounds(View view, Rect clipBounds) {
		view.setClipBounds(clipBounds);
	}

}
