package app.ui;

import android.app.Activity;
import android.widget.TextView;

/**
 * Shows "position/duration" through formatTime. Both values are read again here, so they may be
 * newer than the ones PositionPoller checked.
 */
class ProgressTextUpdater implements Runnable {
    final PositionPoller parent;

    ProgressTextUpdater(final PositionPoller parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 1611 is the id of the progress text view.
        ((TextView) ((Activity) parent.owner.context).findViewById(1611))
                .setText(AudioPlayerView.formatTime(parent.owner.mPlayer.getCurrentPosition())
                        + "/"
                        + AudioPlayerView.formatTime(parent.owner.mPlayer.getDuration()));
    }
}
