package app.ui;

import android.hardware.usb.UsbDevice;

/**
 * Forwards one device to the manager's listener, typically when posted to another thread.
 */
class UsbDeviceRunnable implements Runnable {
    final UsbConnectionManager host;
    private final UsbDevice device;

    UsbDeviceRunnable(UsbConnectionManager manager, UsbDevice device) {
        this.host = manager;
        this.device = device;
    }

    @Override
    public void run() {
        // Reads deviceListener at run time, not at construction, so the listener current at that
        // moment is used.
        host.deviceListener.onDeviceEvent(device);
    }
}
