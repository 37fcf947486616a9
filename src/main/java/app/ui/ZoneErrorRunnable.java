package app.ui;

/**
 * On the UI thread: tells the task's listener that a zone could not be recognized.
 */
class ZoneErrorRunnable implements Runnable {
    final RecognizerFirstZoneTask task;
    final int zone;

    ZoneErrorRunnable(RecognizerFirstZoneTask task, int zone) {
        this.task = task;
        this.zone = zone;
    }

    @Override
    public void run() {
        task.listener.onCancelWith(null, zone, task.zoneCount);
    }
}
