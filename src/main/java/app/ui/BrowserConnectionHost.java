package app.ui;

import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media browser clients connected to a service, each with the parents it subscribed to and
 * the options of each subscription; a changed parent is dispatched to its subscribers.
 */
class BrowserConnectionHost {
    interface ChildrenListener {
        void onChildrenChanged(String parentId, Bundle options);
    }

    static class ConnectionRecord {
        final ChildrenListener listener;
        final Map<String, List<Bundle>> subscriptions = new HashMap<>();

        ConnectionRecord(ChildrenListener listener) {
            this.listener = listener;
        }
    }

    final Map<IBinder, ConnectionRecord> connections = new HashMap<>();

    void dispatch(String parentId, ConnectionRecord connection, Bundle options) {
        connection.listener.onChildrenChanged(parentId, options);
    }
}
