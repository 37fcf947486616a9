package app.ui;

/**
 * Runs its pending work when CallbackHandler2 is told to, on that handler's looper.
 */
interface SyncController {
    void process();
}
