/*
 * Keeps a LoadingLayout as the content of whichever Activity it is bound to, making a new layout
 * when it is built and on every attach.
 */
package app.ui;

import android.app.Activity;

import java.io.Serializable;

public class AttachedActivityHelper extends ActivityBase implements Serializable
{
	protected Activity activity;
	LoadingLayout helper;

	public AttachedActivityHelper(Activity a)
	{
		activity = a;

		helper = new LoadingLayout(a);

		ActivityContentHolder.getInstance(a).setContentView(helper);
	}

	@Override
	public void attach(Activity activity)
	{
	    super.attach(activity);

	    this.activity = activity;

		// A new layout is made because Views belong to the Context they were created with.
		helper = new LoadingLayout(activity);

		ActivityContentHolder.getInstance(activity).setContentView(helper);
	}
}
