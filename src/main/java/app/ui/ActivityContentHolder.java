/*
 * Keeps one shared holder that always points at the Activity from the latest getInstance call and
 * forwards setContentView to it.
 */
package app.ui;

import android.app.Activity;

import java.io.Serializable;

public class ActivityContentHolder implements Serializable {
	
	private static final String TAG = null;
	private static ActivityContentHolder instance = null;
	Activity activity = null;
	private ActivityContentHolder(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * The first call builds the instance; later calls swap in the new activity, so an older
	 * Activity is no longer referenced.
	 */
	public static ActivityContentHolder getInstance(Activity parent) {
		if(instance == null) {
			instance = new ActivityContentHolder(parent);
		} else {
			instance.activity = parent;
		}
		
		return instance;
	}

	public void setContentView(AccessibleLayout2 theView) {
		activity.setContentView(theView);		
	}

}
