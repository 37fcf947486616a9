/*
 * Stateless static forwarders to View's label, layer paint, layout direction, relative padding and
 * system UI visibility methods; each takes the view as its first argument.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;

class ViewApiHelper {
	public static int getLabelFor(View view) {
		return view.getLabelFor();
	}

	public static void setLabelFor(View view, int id) {
		view.setLabelFor(id);
	}

	public static void setLayerPaint(View view, Paint paint) {
		view.setLayerPaint(paint);
	}

	public static int getLayoutDirection(View view) {
		return view.getLayoutDirection();
	}

	public static void setLayoutDirection(View view, int layoutDirection) {
		view.setLayoutDirection(layoutDirection);
	}

	public static int getPaddingStart(View view) {
		return view.getPaddingStart();
	}

	public static int getPaddingEnd(View view) {
		return view.getPaddingEnd();
	}

	/**
	 * Start and end are resolved against the layout direction, so in right-to-left layouts start
	 * maps to the right edge.
	 */
	public static void setPaddingRelative(View view, int start, int top,
			int end, int bottom) {
		view.setPaddingRelative(start, top, end, bottom);
	}

	/**
	 * Returns the system UI visibility flags of the whole window, not just this view.
	 */
	public static int getWindowSystemUiVisibility(View view) {
		return view.getWindowSystemUiVisibility();
	}

	public static boolean isPaddingRelative(View view) {
		return view.isPaddingRelative();
	}

}
