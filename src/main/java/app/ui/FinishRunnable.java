package app.ui;

/**
 * On the UI thread: tells the task's listener that no zone gave a result.
 */
class FinishRunnable implements Runnable {
    final RecognizerFirstZoneTask task;

    FinishRunnable(RecognizerFirstZoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onCancel();
    }
}
