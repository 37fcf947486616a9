/*
 * Static helpers that each check Build.VERSION.SDK_INT and then either delegate to a
 * version-specific helper class or fall back to an older platform call, so callers have one entry
 * point on every API level. Below the required level, most helpers fall back to a plain start or
 * finish, or do nothing. The permission fallback posts a PermissionCheckTask to the main thread,
 * so the result still arrives through OnRequestPermissionsResultCallback. Shared element callbacks
 * are wrapped in SharedElementCallbackAdapter before they reach SharedElementCompat.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public class ActivityCompatHelper extends ContextCompatBase {
    /**
     * Below Honeycomb this returns false and does nothing; true tells the caller the menu was
     * invalidated.
     */
    public static boolean invalidateOptionsMenuCompat(Activity activity) {
        if (VERSION.SDK_INT < VERSION_CODES.HONEYCOMB) {
            return false;
        }
        InvalidateMenuCompat.invalidateOptionsMenu(activity);
        return true;
    }

    /**
     * The options bundle is passed on only from Jelly Bean; older versions start the intent
     * without it.
     */
    public static void startActivityCompat(Activity activity, Intent intent, @Nullable Bundle options) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ActivityLauncher.startActivity(activity, intent, options);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same split as startActivityCompat: below Jelly Bean the result still comes back under
     * requestCode, but the options are dropped.
     */
    public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, @Nullable Bundle options) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ActivityLauncher.startActivityForResult(activity, intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Below Jelly Bean only this activity is finished, not the other activities of the same
     * affinity beneath it in the task.
     */
    public static void finishAffinityCompat(Activity activity) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ActivityLauncher.finishAffinity(activity);
        } else {
            activity.finish();
        }
    }

    /**
     * Before Lollipop there is no exit transition, so the activity finishes at once.
     */
    public static void finishAfterTransitionCompat(Activity activity) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            SharedElementCompat.finishAfterTransition(activity);
        } else {
            activity.finish();
        }
    }

    /**
     * From API 22 the platform referrer is used. Earlier, the intent extra
     * android.intent.extra.REFERRER is tried first as a Uri, then REFERRER_NAME as a string parsed
     * into a Uri; null is returned when neither extra is set.
     */
    public Uri getReferrer(Activity activity) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP_MR1) {
            return ReferrerCompat.getReferrer(activity);
        }
        Intent intent = activity.getIntent();
        Uri referrer = (Uri) intent.getParcelableExtra("android.intent.extra.REFERRER");
        if (referrer != null) {
            return referrer;
        }
        String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        return referrerName != null ? Uri.parse(referrerName) : null;
    }

    /**
     * Does nothing before Lollipop; a null listener is passed on as null rather than wrapped (see
     * wrapCallback).
     */
    public static void setEnterSharedElementCallback(Activity activity, SharedElementCallback listener) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            SharedElementCompat.setEnterCallback(activity, wrapCallback(listener));
        }
    }

    public static void setExitSharedElementCallback(Activity activity, SharedElementCallback listener) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            SharedElementCompat.setExitCallback(activity, wrapCallback(listener));
        }
    }

    /**
     * Meant to be paired with startPostponedEnterTransition; both are no-ops before Lollipop, so
     * nothing is held back there.
     */
    public static void postponeEnterTransition(Activity activity) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            SharedElementCompat.postponeEnterTransition(activity);
        }
    }

    public static void startPostponedEnterTransition(Activity activity) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            SharedElementCompat.startPostponedEnterTransition(activity);
        }
    }

    /**
     * On M and later the runtime request is made. Earlier, permissions are granted at install
     * time, so the result is computed by checking each one. That check is posted to the main
     * looper so the callback runs after this method returns, as it does with the platform request.
     * If the activity does not implement OnRequestPermissionsResultCallback, no result is
     * delivered at all.
     */
    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, int requestCode) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            PermissionCompat.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof OnRequestPermissionsResultCallback) {
            new Handler(Looper.getMainLooper()).post(new PermissionCheckTask(permissions, activity, requestCode));
        }
    }

    /**
     * Always false before M, where there is no runtime prompt to explain.
     */
    public static boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
        return VERSION.SDK_INT >= VERSION_CODES.M ? PermissionCompat.shouldShowRequestPermissionRationale(activity, permission) : false;
    }

    /**
     * Adapts the platform callback to SharedElementCompat.Callback; null maps to null.
     */
    private static SharedElementCompat.Callback wrapCallback(SharedElementCallback callback) {
        return callback != null ? new SharedElementCallbackAdapter(callback) : null;
    }

    /**
     * Activities must implement this to receive permission results on versions before M.
     */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    /**
     * Each override forwards its arguments unchanged to the wrapped listener and returns its
     * result, so the listener sees the same calls the platform would make.
     */
    static class SharedElementCallbackAdapter extends SharedElementCompat.Callback {
        private SharedElementCallback listener;

        public SharedElementCallbackAdapter(SharedElementCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            this.listener.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
        }

        @Override
        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
            this.listener.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
        }

        @Override
        public void onRejectSharedElements(List<View> rejectedSharedElements) {
            this.listener.onRejectSharedElements(rejectedSharedElements);
        }

        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            this.listener.onMapSharedElements(names, sharedElements);
        }

        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
            return this.listener.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }

        @Override
        public View onCreateSnapshotView(Context context, Parcelable snapshot) {
            return this.listener.onCreateSnapshotView(context, snapshot);
        }
    }
}
