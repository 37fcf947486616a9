/*
 * DrawableWrapper subclass that forwards jumpToCurrentState to the wrapped drawable. Its constant
 * state recreates a StateDrawableWrapper, so copies keep this forwarding.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class StateDrawableWrapper extends DrawableWrapper {
    StateDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    StateDrawableWrapper(WrapperConstantState state, Resources res) {
        super(state, res);
    }

    @Override
    public void jumpToCurrentState() {
        // Without this forwarding, the wrapped drawable would not be told to skip to its current
        // state.
        this.drawable.jumpToCurrentState();
    }

    @Override
    @NonNull
    WrapperConstantState newConstantState() {
        // Created with null Resources; the Resources later passed to newDrawable go to the new
        // wrapper's constructor instead.
        return new WrappedConstantState(this.constantState, null);
    }

    static class WrappedConstantState extends WrapperConstantState {
        WrappedConstantState(@Nullable WrapperConstantState state, @Nullable Resources res) {
            super(state, res);
        }

        @Override
        public Drawable newDrawable(@Nullable Resources res) {
            return new StateDrawableWrapper(this, res);
        }
    }
}
