package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A drawable that draws, tints, sizes, pads and mirrors through to the drawable it wraps, and whose
 * copies are rebuilt from a WrapperConstantState.
 */
abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    Drawable drawable;
    WrapperConstantState constantState;
    boolean mutated;

    DrawableWrapper(@Nullable Drawable drawable) {
        constantState = newConstantState();
        setWrappedDrawable(drawable);
    }

    DrawableWrapper(WrapperConstantState state, @Nullable Resources res) {
        constantState = state;
        if (state != null && state.drawableState != null) {
            setWrappedDrawable(newDrawableFromState(state.drawableState, res));
        }
    }

    /** The state this wrapper's copies are made from. */
    abstract WrapperConstantState newConstantState();

    protected Drawable newDrawableFromState(Drawable.ConstantState state, @Nullable Resources res) {
        return state.newDrawable();
    }

    final void setWrappedDrawable(@Nullable Drawable wrapped) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
        drawable = wrapped;
        if (wrapped != null) {
            wrapped.setCallback(this);
            wrapped.setVisible(isVisible(), true);
            wrapped.setState(getState());
            wrapped.setLevel(getLevel());
            wrapped.setLayoutDirection(getLayoutDirection());
            wrapped.setBounds(getBounds());
            if (constantState != null) {
                constantState.drawableState = wrapped.getConstantState();
            }
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        return drawable != null && drawable.setLevel(level);
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        return drawable != null && drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable.getPadding(padding);
    }

    /** Mutates the wrapped drawable too, so a tint set afterwards shows on this wrapper alone. */
    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            constantState = newConstantState();
            if (drawable != null) {
                drawable.mutate();
                constantState.drawableState = drawable.getConstantState();
            }
            mutated = true;
        }
        return this;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return drawable.setState(stateSet);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    @Nullable
    public ConstantState getConstantState() {
        if (constantState != null && constantState.canConstantState()) {
            constantState.changingConfigurations = getChangingConfigurations();
            return constantState;
        }
        return null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
