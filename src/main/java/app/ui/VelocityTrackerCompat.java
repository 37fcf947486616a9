package app.ui;

import android.os.Build;
import android.view.VelocityTracker;

/**
 * Helper for accessing per-pointer velocities of VelocityTracker
 * in a backwards compatible fashion.
 */
public final class VelocityTrackerCompat {
    /**
     * Chosen once at class load. API 11 and up reads per-pointer velocity; older versions fall
     * back to the tracker's single velocity.
     */
    static VelocityTrackerImpl IMPL;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombVelocityTracker();
        } else {
            IMPL = new BaseVelocityTracker();
        }
    }

    static interface VelocityTrackerImpl {
        public float getXVelocity(VelocityTracker tracker, int pointerId);
        public float getYVelocity(VelocityTracker tracker, int pointerId);
    }

    static class BaseVelocityTracker implements VelocityTrackerImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            // pointerId is ignored here. Returns the velocity the tracker reports without a
            // pointer id.
            return tracker.getXVelocity();
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    static class HoneycombVelocityTracker implements VelocityTrackerImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            // Delegated so the per-pointer overloads are only referenced on API 11 and up.
            return HoneycombVelocityTrackerHelper.getXVelocityById(tracker, pointerId);
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return HoneycombVelocityTrackerHelper.getYVelocityById(tracker, pointerId);
        }
    }

    /**
     * Retrieve the last computed X velocity.
     *
     * @param tracker The velocity tracker object.
     * @param pointerId Which pointer's velocity to return.
     * @return The previously computed X velocity.
     */
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getXVelocity(tracker, pointerId);
    }

    /**
     * Retrieve the last computed Y velocity.
     *
     * @param tracker The velocity tracker object.
     * @param pointerId Which pointer's velocity to return.
     * @return The previously computed Y velocity.
     */
    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getYVelocity(tracker, pointerId);
    }

    /**
     * Only static access; not instantiable.
     */
    private VelocityTrackerCompat() {}
}
