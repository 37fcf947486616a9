package app.ui;

import android.view.View;

class ShowViewTask implements Runnable {
    final DelayedProgressBar target;

    ShowViewTask(final DelayedProgressBar target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.mPostedShow = false;
        // A dismissal between posting and running cancels the show. mStartTime records when the
        // view appeared.
        if (!target.mDismissed) {
            target.mStartTime = System.currentTimeMillis();
            target.setVisibility(View.VISIBLE);
        }
    }
}
