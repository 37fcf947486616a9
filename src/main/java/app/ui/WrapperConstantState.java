package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The shared state of a DrawableWrapper: the wrapped drawable's own constant state, from which
 * copies of the wrapper rebuild their inner drawable.
 */
abstract class WrapperConstantState extends Drawable.ConstantState {
    int changingConfigurations;
    Drawable.ConstantState drawableState;

    WrapperConstantState(@Nullable WrapperConstantState orig, @Nullable Resources res) {
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            drawableState = orig.drawableState;
        }
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public abstract Drawable newDrawable(@Nullable Resources res);

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations
                | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    boolean canConstantState() {
        return drawableState != null;
    }
}
