/*
 * Picks one ViewGroup helper for the device's API level in a static block and forwards each public
 * static call to it. Each level's class extends the one below and overrides only the calls it
 * hands to its CompatHelperApiNN class. Any call a level does not override falls back to BaseImpl,
 * which does nothing or returns a constant. Callers need no setup, because the static block runs
 * before the first call.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public final class CompatHelper {

    /**
     * Assigned by the static block below, and every public method dereferences it.
     */
    static CompatImpl impl;

    static interface CompatImpl {
        boolean onRequestSendEvent(ViewGroup group, View child, AccessibilityEvent event);

        void setSplitMotion(ViewGroup group, boolean split);

        int getGroupFlags(ViewGroup group);

        void setGroupFlags(ViewGroup group, int flags);

        void setPersistentFocus(ViewGroup group, boolean persistFocus);

        boolean isPersistentFocus(ViewGroup group);

        int getChildIndex(ViewGroup group);
    }

    /**
     * 默认实现
     */
    static class BaseImpl implements CompatImpl {
        @Override
        public boolean onRequestSendEvent(ViewGroup group, View child, AccessibilityEvent event) {
            // Below ICE_CREAM_SANDWICH the event is always reported as allowed, with no platform
            // call.
            return true;
        }

        @Override
        public void setSplitMotion(ViewGroup group, boolean split) {
        }

        @Override
        public int getGroupFlags(ViewGroup group) {
            // Older levels read zero flags and ignore writes, so a read-modify-write through these
            // two methods changes nothing.
            return 0;
        }

        @Override
        public void setGroupFlags(ViewGroup group, int flags) {
        }

        @Override
        public void setPersistentFocus(ViewGroup group, boolean persistFocus) {
        }

        @Override
        public boolean isPersistentFocus(ViewGroup group) {
            return false;
        }

        @Override
        public int getChildIndex(ViewGroup group) {
            // Below LOLLIPOP an index is only available from CustomViewGroup's own getter; any
            // other ViewGroup yields 0.
            if (group instanceof CustomViewGroup) {
                return ((CustomViewGroup) group).getChildIndex();
            }
            return 0;
        }
    }

    static class Api11Impl extends BaseImpl  {
        @Override
        public void setSplitMotion(ViewGroup group, boolean split) {
            CompatHelperApi11.setSplitMotion(group, split);
        }
    }

    static class Api14Impl extends Api11Impl {
        @Override
        public boolean onRequestSendEvent(ViewGroup group, View child, AccessibilityEvent event) {
            return CompatHelperApi14.onRequestSendEvent(group, child, event);
        }
    }

    static class Api18Impl extends Api14Impl {
        @Override
        public int getGroupFlags(ViewGroup group) {
            return CompatHelperApi18.getGroupFlags(group);
        }

        @Override
        public void setGroupFlags(ViewGroup group, int flags) {
            CompatHelperApi18.setGroupFlags(group, flags);
        }
    }

    static class Api21Impl extends Api18Impl  {
        @Override
        public void setPersistentFocus(ViewGroup group, boolean persistFocus) {
            CompatHelperApi21.setPersistentFocus(group, persistFocus);
        }

        @Override
        public boolean isPersistentFocus(ViewGroup group) {
            return CompatHelperApi21.isPersistentFocus(group);
        }

        @Override
        public int getChildIndex(ViewGroup group) {
            return CompatHelperApi21.getChildIndex(group);
        }
    }

    static {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        // The levels are tested from highest to lowest and the first match wins. For example, SDK
        // 19 fails the LOLLIPOP test and gets Api18Impl, which still carries the Api14 and Api11
        // overrides through inheritance.
        if (sdkInt >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            impl = new Api21Impl();
        } else if (sdkInt >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            impl = new Api18Impl();
        } else if (sdkInt >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            impl = new Api14Impl();
        } else if (sdkInt >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            impl = new Api11Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private CompatHelper() {
    }

    /**
     * The result comes straight from the chosen impl, so it is always true below
     * ICE_CREAM_SANDWICH.
     */
    public static boolean onRequestSendEvent(ViewGroup group, View child, AccessibilityEvent event) {
        return impl.onRequestSendEvent(group, child, event);
    }

    public static void setSplitMotion(ViewGroup group, boolean split) {
        impl.setSplitMotion(group, split);
    }

    public static int getGroupFlags(ViewGroup group) {
        return impl.getGroupFlags(group);
    }

    public static void setGroupFlags(ViewGroup group, int flags) {
        impl.setGroupFlags(group, flags);
    }

    public static void setPersistentFocus(ViewGroup group, boolean persistFocus) {
        impl.setPersistentFocus(group, persistFocus);
    }

    public static boolean isPersistentFocus(ViewGroup group) {
        return impl.isPersistentFocus(group);
    }

    public static int getChildIndex(ViewGroup group) {
        return impl.getChildIndex(group);
    }

    public final static int MODE_NONE = 0;
    public final static int MODE_ALL = 1;
}
