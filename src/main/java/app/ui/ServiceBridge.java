package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * The calls a node provider bridge makes back into its ServiceHost.
 */
class ServiceBridge {
    interface ServiceBridgeCallback {
        boolean sendCommand(int virtualViewId, int action, Bundle arguments);

        List<Object> getChildItems(String text, int virtualViewId);

        Object getItemData(int virtualViewId);

        Object getItemValue(int focus);
    }
}
