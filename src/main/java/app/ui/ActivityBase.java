/*
 * Serializable base class whose attach gives subclasses one hook for rebinding to a new Activity;
 * here attach does nothing.
 */
package app.ui;

import android.app.Activity;

import java.io.Serializable;

public class ActivityBase implements Serializable
{
	public void attach(Activity activity) {}
}
