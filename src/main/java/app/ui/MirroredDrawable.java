package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** A drawable wrapper that forwards auto-mirroring to its wrapped Drawable. */
class MirroredDrawable extends StateDrawableWrapper {

    /**
     * Builds a new mirrored drawable wrapping the provided Drawable.
     */
    MirroredDrawable(Drawable drawable) {
        super(drawable);
    }

    /**
     * Builds a new mirrored drawable from the provided constant state.
     */
    MirroredDrawable(WrapperConstantState localState, Resources resources) {
        super(localState, resources);
    }

    /**
     * The flag is not kept in this wrapper. It is set on the wrapped drawable.
     */
    @Override
    public void setAutoMirrored(boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    /**
     * Reports whatever the wrapped drawable reports.
     */
    @Override
    public boolean isAutoMirrored() {
        return drawable.isAutoMirrored();
    }

    @Override
    @NonNull
    WrapperConstantState newConstantState() {
        // Resources are passed as null. Copies are built from this shared state through
        // MirroredConstantState.newDrawable.
        return new MirroredConstantState(constantState, null);
    }

    static class MirroredConstantState extends WrapperConstantState {

        MirroredConstantState(
                @Nullable WrapperConstantState state, @Nullable Resources res) {
            super(state, res);
        }

        @Override
        public Drawable newDrawable(@Nullable Resources res) {
            return new MirroredDrawable(this, res);
        }
    }
}
