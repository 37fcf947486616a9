package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Layout inflater factories that hand view creation to a ViewFactoryHost.
 */
final class LayoutFactories {
    private LayoutFactories() {
    }

    static class LayoutFactory implements LayoutInflater.Factory2 {
        final ViewFactoryHost host;

        LayoutFactory(ViewFactoryHost host) {
            this.host = host;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return host.onCreateView(parent, name, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return host.onCreateView(null, name, context, attrs);
        }
    }
}
