/*
 * Abstract transaction API for adding, removing, replacing, showing, hiding, attaching and
 * detaching fragments, with settings for the back stack, animations, transitions and breadcrumbs.
 * Each setter returns a FragmentTransaction, so calls can be chained before commit or commitNow;
 * subclasses supply the behaviour.
 */
package app.ui;

import androidx.annotation.AnimRes;
import androidx.annotation.AnyRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.app.Fragment;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class FragmentTransaction {
    /**
     * Transition codes combine a mask bit with a small number. OPEN 4097 is 4096 | 1 and FADE 4099
     * is 4096 | 3, so both test true against this enter mask.
     */
    public static final int TRANSIT_ENTER_MASK = 4096;
    /**
     * CLOSE 8194 is 8192 | 2, so it tests true against this exit mask and false against the enter
     * mask.
     */
    public static final int TRANSIT_EXIT_MASK = 8192;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_UNSET = -1;

    public abstract FragmentTransaction add(@IdRes int containerId, Fragment fragment);

    public abstract FragmentTransaction add(@IdRes int containerId, Fragment fragment, @Nullable String tag);

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract FragmentTransaction addSharedElement(View view, String name);

    public abstract FragmentTransaction addToBackStack(@Nullable String name);

    public abstract FragmentTransaction attach(Fragment fragment);

    public abstract FragmentTransaction detach(Fragment fragment);

    public abstract FragmentTransaction disallowAddToBackStack();

    public abstract int getId();

    public abstract FragmentTransaction hide(Fragment fragment);

    public abstract boolean isEmpty();

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract FragmentTransaction replace(@IdRes int containerId, Fragment fragment);

    public abstract FragmentTransaction replace(@IdRes int containerId, Fragment fragment, @Nullable String tag);

    public abstract FragmentTransaction setBreadCrumbShortTitle(CharSequence title);

    public abstract FragmentTransaction setBreadCrumbShortTitleRes(@StyleRes int res);

    public abstract FragmentTransaction setBreadCrumbTitle(CharSequence title);

    public abstract FragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit);

    public abstract FragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit);

    public abstract FragmentTransaction setTransition(int transition);

    public abstract FragmentTransaction setTransitionStyle(@AnyRes int res);

    public abstract FragmentTransaction setTitleRes(@AnyRes int res);

    public abstract FragmentTransaction show(Fragment fragment);

    public abstract int commit();

    public abstract boolean commitNow();

    /**
     * Source retention means the annotation is dropped at compile time and serves only
     * source-level checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TransitionFlag {}
}
