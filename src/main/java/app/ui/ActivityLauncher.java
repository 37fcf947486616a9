/*
 * Static pass-throughs that start activities with an options Bundle, or finish an activity and its
 * affinity, forwarding each argument unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ActivityLauncher
{
	public static void startActivity(Context ctx, Intent intent, Bundle options)
	{
		ctx.startActivity(intent, options);
	}

	public static void startActivityForResult(Activity act, Intent intent, int reqCode, Bundle opts)
	{
		act.startActivityForResult(intent, reqCode, opts);
	}

	public static void finishAffinity(Activity act)
	{
		// Also finishes the activities below this one in the current task that share its affinity.
		act.finishAffinity();
	}
}
