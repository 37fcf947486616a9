package app.ui;

import android.content.DialogInterface;

/**
 * Any dialog button finishes the host; the which value is ignored.
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {
    final DialogHost mHost;
    
    FinishOnClickListener(final DialogHost host) {
        mHost = host;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        mHost.finish();
    }
}
