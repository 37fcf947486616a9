/*
 * Looks up views inside a fragment's root view for BaseFinder callers; findViewById throws
 * IllegalStateException while mView is null, so callers check hasView first.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

class FragmentViewFinder extends BaseFinder {

    final SupportFragment fragment;

    FragmentViewFinder(final SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Nullable
    public View findViewById(int id) {
        if (fragment.mView == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return fragment.mView.findViewById(id);
    }

    @Override
    public boolean hasView() {
        return (fragment.mView != null);
    }
}
