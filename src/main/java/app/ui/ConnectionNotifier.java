package app.ui;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

/**
 * Delivers an action to every connection that has subscriptions for it.
 */
class ConnectionNotifier implements Runnable {

      final BrowserConnectionHost host;

      final String action;

      final Bundle extras;

      ConnectionNotifier(final BrowserConnectionHost connectionHost,final String action,final Bundle extras) {
         this.host = connectionHost;
         this.action = action;
         this.extras = extras;
      }

      @Override
      public void run() {
         for (final IBinder binder : this.host.connections.keySet()) {
            final BrowserConnectionHost.ConnectionRecord connectionRecord = this.host.connections.get(binder);
            // Connections with no subscriptions for this action are skipped.
            final List<Bundle> subscriptionItems = connectionRecord.subscriptions.get(this.action);

            if (subscriptionItems != null) {
               for (final Bundle subscriptionItem : subscriptionItems) {
                  // Only the first subscription whose options match extras is dispatched, so each
                  // connection gets the action at most once per run.
                  if (BundleMatcher.matches(this.extras,subscriptionItem)) {
                     this.host.dispatch(this.action,connectionRecord,subscriptionItem);
                     break;
                  }
               }
            }
         }
      }
   }
