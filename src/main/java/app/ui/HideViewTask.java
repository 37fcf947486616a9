package app.ui;

import android.view.View;

class HideViewTask implements Runnable {
    final DelayedProgressBar target;

    HideViewTask(final DelayedProgressBar target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Clearing mPostedHide lets a new hide be posted. -1 marks that there is no show time.
        target.mPostedHide = false;
        target.mStartTime = -1;
        target.setVisibility(View.GONE);
    }
}
