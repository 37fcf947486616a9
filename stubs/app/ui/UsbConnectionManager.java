// Stand-in for the USB camera library's device monitor (no registry serves the library): watches
// USB devices being attached and detached, and tells its listener of each on its handler's thread.
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

public class UsbConnectionManager {
    public interface DeviceListener {
        void onDeviceEvent(UsbDevice device);
    }

    DeviceListener deviceListener;
    private final Context context;
    private final Handler handler = new Handler();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                handler.post(new UsbDeviceRunnable(UsbConnectionManager.this, device));
            }
        }
    };

    public UsbConnectionManager(Context context, DeviceListener listener) {
        this.context = context;
        this.deviceListener = listener;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(receiver, filter);
    }
}
