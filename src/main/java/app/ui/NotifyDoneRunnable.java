package app.ui;

/**
 * On the UI thread: tells the task's listener that the first results are ready.
 */
class NotifyDoneRunnable implements Runnable {
    final RecognizerFirstZoneTask task;

    NotifyDoneRunnable(RecognizerFirstZoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onBegin();
    }
}
