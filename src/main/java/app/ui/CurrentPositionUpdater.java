package app.ui;

import android.app.Activity;
import android.widget.TextView;

/**
 * Shows the raw, unformatted position while the duration is still unknown.
 */
class CurrentPositionUpdater implements Runnable {
    final PositionPoller parent;

    CurrentPositionUpdater(final PositionPoller parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 1611 is the id of the progress text view.
        ((TextView) ((Activity) parent.owner.context).findViewById(1611))
                .setText(String.valueOf(parent.owner.mPlayer.getCurrentPosition()));
    }
}
