/*
 * Static pass-throughs to the per-pointer VelocityTracker getters, where i is the pointer id; they
 * return the velocity last computed by the tracker.
 */
package app.ui;

import android.view.VelocityTracker;

class HoneycombVelocityTrackerHelper
{

    HoneycombVelocityTrackerHelper()
    {
    }

    public static float getXVelocityById(VelocityTracker velocitytracker, int i)
    {
        return velocitytracker.getXVelocity(i);
    }

    public static float getYVelocityById(VelocityTracker velocitytracker, int i)
    {
        return velocitytracker.getYVelocity(i);
    }
}
