package app.ui;

/**
 * On the UI thread: tells the task's listener that a zone was skipped, so it can be highlighted.
 */
class HighlightZoneRunnable implements Runnable {
    final RecognizerFirstZoneTask task;
    final int zone;

    HighlightZoneRunnable(RecognizerFirstZoneTask task, int zone) {
        this.task = task;
        this.zone = zone;
    }

    @Override
    public void run() {
        task.listener.onBeginWith(null, zone, task.zoneCount);
    }
}
