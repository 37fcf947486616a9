package app.ui;

import android.app.Activity;

/**
 * Polls mPlayer once a second through mHandler and posts text updates to the UI thread.
 */
class PositionPoller implements Runnable {
    final AudioPlayerView owner;

    PositionPoller(final AudioPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mPlayer != null) {
            final double cp = owner.mPlayer.getCurrentPosition();
            final double tt = owner.mPlayer.getDuration();

            // A duration of -1 means the total time is not known yet.
            if (tt == -1.0) {
                ((Activity) owner.context).runOnUiThread(new CurrentPositionUpdater(this));
            } else if (cp <= tt) {
                ((Activity) owner.context).runOnUiThread(new ProgressTextUpdater(this));
            }
        }
        // Reposts even when there is no player. Removing this callback from mHandler is what stops
        // it.
        owner.mHandler.postDelayed(this, 1000);
    }
}
