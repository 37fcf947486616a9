/*
 * Declares getters and setters for a background tint color list and its Porter-Duff blend mode,
 * each of which may be null.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableBackground {
    void setBackgroundTint (@Nullable ColorStateList tint);

    void setBackgroundTintMode (@Nullable PorterDuff.Mode tintMode);

    @Nullable
    ColorStateList getBackgroundTint ();

    @Nullable
    PorterDuff.Mode getBackgroundTintMode ();
}
