/*
 * Static wrappers that forward to a View's ViewPropertyAnimator, one property or setting per call.
 * Because view.animate() returns the same animator for a view each time, successive calls on one
 * view combine into a single animation. That animation starts by itself on the next frame, or at
 * once through start2. The absolute setters animate to a target value, while the By variants
 * animate by an offset from the current value.
 */
package app.ui;

import android.view.View;
import android.view.animation.Interpolator;

class ViewAnimatorCompat
{
	public static void setDuration2(View view, long duration)
	{
		// The duration stays on this view's animator, so it also applies to animations started
		// later.
		view.animate().setDuration(duration);
	}

	public static void setAlpha(View view, float alpha)
	{
		view.animate().alpha(alpha);
	}

	public static void setTranslationX(View view, float x)
	{
		view.animate().translationX(x);
	}

	public static void setTranslationY(View view, float y)
	{
		view.animate().translationY(y);
	}

	public static long getDuration2(View view)
	{
		return view.animate().getDuration();
	}

	public static void setInterpolator2(View view, Interpolator value)
	{
		view.animate().setInterpolator(value);
	}

	public static void setStartDelay2(View view, long startDelay)
	{
		view.animate().setStartDelay(startDelay);
	}

	public static long getStartDelay2(View view)
	{
		return view.animate().getStartDelay();
	}

	public static void alphaBy2(View view, float value)
	{
		// From alpha 1.0, alphaBy2(view, -0.4f) animates to 0.6, while setAlpha(view, 0.6f)
		// reaches 0.6 from any starting alpha.
		view.animate().alphaBy(value);
	}

	public static void setRotation(View view, float rotation)
	{
		view.animate().rotation(rotation);
	}

	public static void rotationBy2(View view, float value)
	{
		view.animate().rotationBy(value);
	}

	public static void setRotationX(View view, float value)
	{
		view.animate().rotationX(value);
	}

	public static void rotationXBy2(View view, float value)
	{
		view.animate().rotationXBy(value);
	}

	public static void setRotationY(View view, float value)
	{
		view.animate().rotationY(value);
	}

	public static void rotationYBy2(View view, float value)
	{
		view.animate().rotationYBy(value);
	}

	public static void setScaleX(View view, float value)
	{
		view.animate().scaleX(value);
	}

	public static void scaleXBy2(View view, float value)
	{
		view.animate().scaleXBy(value);
	}

	public static void setScaleY(View view, float value)
	{
		view.animate().scaleY(value);
	}

	public static void scaleYBy2(View view, float value)
	{
		view.animate().scaleYBy(value);
	}

	public static void cancel2(View view)
	{
		// Stops any running or pending property animation on this view.
		view.animate().cancel();
	}

	public static void setX(View view, float value)
	{
		// x is the view's left edge plus translationX, so with left 40, setX(view, 100) animates
		// translationX to 60.
		view.animate().x(value);
	}

	public static void xBy2(View view, float value)
	{
		view.animate().xBy(value);
	}

	public static void setY(View view, float value)
	{
		view.animate().y(value);
	}

	public static void yBy2(View view, float value)
	{
		view.animate().yBy(value);
	}

	public static void translationXBy2(View view, float value)
	{
		view.animate().translationXBy(value);
	}

	public static void translationYBy2(View view, float value)
	{
		view.animate().translationYBy(value);
	}

	public static void start2(View view)
	{
		view.animate().start();
	}

	public static void setListener2(View view, AnimatorListener listener)
	{
		// A non-null listener is wrapped together with the view; null clears any listener set
		// earlier.
		if(listener != null)
			view.animate().setListener(new AnimatorListenerWrapper(listener, view));
		else
			view.animate().setListener(null);
	}
}
