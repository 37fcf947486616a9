package app.ui;

import android.os.Build;

/**
 * Used to implement cancellation.
 */
public final class CancellationSignal {
    private boolean canceled;
    private OnCancelListener cancelListener;
    private Object cancelObject;
    private boolean notifying;

    /**
     * Returns true if cancellation has been requested.
     */
    public boolean isCanceled() {
        synchronized (this) {
            return canceled;
        }
    }

    /**
     * Throws {@link OperationCanceledException} if cancellation has been requested.
     */
    public void throwIfCanceled() {
        if (isCanceled()) {
            throw new OperationCanceledException();
        }
    }

    /**
     * Requests cancellation.
     */
    public void cancel() {
        // The listener and object are copied under the lock, but the callbacks run outside it so
        // they can take other locks.
        final OnCancelListener listener;
        final Object object;
        synchronized (this) {
            // Only the first cancel notifies. Later calls return at once.
            if (canceled) {
                return;
            }
            canceled = true;
            // While this is true, setOnCancelListener waits. A listener replaced or removed there
            // is therefore not called after the replacement returns.
            notifying = true;
            listener = cancelListener;
            object = cancelObject;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (object != null) {
                CancellationSignalCompat.cancel(object);
            }
        } finally {
            synchronized (this) {
                notifying = false;
                notifyAll();
            }
        }
    }

    /**
     * Sets the cancellation listener to be called when canceled.
     *
     * This method is intended to be used by the recipient of a cancellation signal.
     * If {@link CancellationSignal#cancel} has already been called, then the provided
     * listener is invoked immediately.
     *
     * This method is guaranteed that the listener will not be called after it
     * has been removed.
     *
     * @param listener The cancellation listener, or null to remove the current listener.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Blocks until any running cancel callbacks finish.
            waitForNotifications();

            if (cancelListener == listener) {
                return;
            }

            cancelListener = listener;
            // When the signal is already canceled, the new listener is called once, outside the
            // lock.
            if (!canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    /**
     * Gets the cancellation signal object that can be passed to underlying layers
     * of the Android system.
     *
     * This method is intended to be used by the recipient of a cancellation signal.
     *
     * @return A cancellation signal object that has the same lifetime and cancellation
     * state as this one, or null if none.
     */
    public Object getCancellationSignalObject() {
        // Below API 16 there is no platform signal, so callers receive null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }
        synchronized (this) {
            if (cancelObject == null) {
                cancelObject = CancellationSignalCompat.create();
                // A signal created after cancellation starts out canceled, so both stay in step.
                if (canceled) {
                    CancellationSignalCompat.cancel(cancelObject);
                }
            }
            return cancelObject;
        }
    }

    // Called while holding this object's lock.
    private void waitForNotifications() {
        while (notifying) {
            try {
                // The InterruptedException is swallowed and the loop waits again until notifying
                // is false.
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Listens for cancellation.
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationSignal#cancel} is invoked.
         */
        void onCancel();
    }
}
