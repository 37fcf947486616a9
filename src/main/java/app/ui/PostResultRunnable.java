package app.ui;

import java.util.List;

/**
 * On the UI thread: hands the text regions of a recognized zone to the task's listener.
 */
class PostResultRunnable implements Runnable {
    final RecognizerFirstZoneTask task;
    final List<TextRegion> regions;
    final int zone;

    PostResultRunnable(RecognizerFirstZoneTask task, List<TextRegion> regions, int zone) {
        this.task = task;
        this.regions = regions;
        this.zone = zone;
    }

    @Override
    public void run() {
        task.listener.onEndWith(regions, zone, task.zoneCount);
    }
}
