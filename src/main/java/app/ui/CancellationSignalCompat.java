package app.ui;

/**
 * The platform's cancellation signal, handed around as an Object.
 */
final class CancellationSignalCompat {
    private CancellationSignalCompat() {
    }

    static Object create() {
        return new android.os.CancellationSignal();
    }

    static void cancel(Object signal) {
        ((android.os.CancellationSignal) signal).cancel();
    }
}
