/*
 * DrawableWrapper subclass whose constant state recreates the same wrapper type, so drawables made
 * from that state are again ResourceDrawableWrapper instances. The inner drawable is rebuilt with
 * state.newDrawable(res), so the Resources given at that point are applied to it.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class ResourceDrawableWrapper extends DrawableWrapper {
    ResourceDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    ResourceDrawableWrapper(WrapperConstantState constantState, Resources resources) {
        super(constantState, resources);
    }

    @Override
    WrapperConstantState newConstantState() {
        // Resources are null here; the caller's Resources arrive later through
        // WrappedConstantState.newDrawable.
        return new WrappedConstantState(this.constantState, null);
    }

    @Override
    protected Drawable newDrawableFromState(Drawable.ConstantState state, Resources res) {
        return state.newDrawable(res);
    }

    static class WrappedConstantState extends WrapperConstantState {
        WrappedConstantState(@Nullable WrapperConstantState state, @Nullable Resources res) {
            super(state, res);
        }

        @Override
        public Drawable newDrawable(@Nullable Resources res) {
            // Passing this state back into the constructor lets the new wrapper share it.
            return new ResourceDrawableWrapper(this, res);
        }
    }
}
