/*
 * Clears the hasVibrated flag on its AccessibleLayout2 host whenever it runs.
 */
package app.ui;

class FlagResetRunnable implements Runnable{
    final AccessibleLayout2 host;

    FlagResetRunnable(AccessibleLayout2 accessibleLayout2) {
        this.host = accessibleLayout2;
    }

    public void run() {
        this.host.hasVibrated = false;
    }
}
