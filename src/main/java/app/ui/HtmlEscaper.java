package app.ui;

import android.text.Html;

/**
 * Escapes text for HTML through the platform Html helper.
 */
class HtmlEscaper {

	public static String escape(CharSequence sequence) {
		return Html.escapeHtml(sequence);
	}
}
