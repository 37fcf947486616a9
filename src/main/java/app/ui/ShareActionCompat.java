package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

/**
 * Wires a share intent to a menu item, reusing its ShareActionProvider when one is present.
 */
class ShareActionCompat  {

	private static final String SHARE_HISTORY_PREFIX = ".sharecompat_";

	public static void attachShareIntent(MenuItem shareItem, Activity activity, Intent shareIntent) {
		ShareActionProvider actionProvider;
		ActionProvider itemProvider = shareItem.getActionProvider();

		// Any other provider type, or none, is replaced by a new ShareActionProvider.
		if(!(itemProvider instanceof ShareActionProvider)) {
			actionProvider = new ShareActionProvider(activity);
		} else {
			actionProvider = (ShareActionProvider) itemProvider;
		}

		// Share history is kept per activity class, so each activity ranks targets separately.
		actionProvider.setShareHistoryFileName(SHARE_HISTORY_PREFIX + activity.getClass().getName());
        actionProvider.setShareIntent(shareIntent);

		shareItem.setActionProvider(actionProvider);
	}
}
