/*
 * Unchecked exception whose message falls back to a fixed default text when none, or null, is
 * given.
 */
package app.ui;

public class OperationCanceledException extends RuntimeException {
    public OperationCanceledException() {
        this(null);
    }

    public OperationCanceledException(String message) {
        super(message != null ? message : "The operation has been canceled.");
    }
}
