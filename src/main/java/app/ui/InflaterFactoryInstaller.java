package app.ui;

import android.view.LayoutInflater;

class InflaterFactoryInstaller {
    /**
     * Sets the factory for the layout inflater.
     *
     * @param inflater Framework {@link android.view.LayoutInflater}.
     * @param factory  Implementation of {@link ViewFactoryHost}, or null to clear the factory.
     */
    static void installFactory(
            final LayoutInflater inflater,
            final ViewFactoryHost factory)
    {
        // LayoutInflater takes one factory per instance. A second call on the same inflater throws
        // IllegalStateException.
        inflater.setFactory2(
                (factory != null)
                        ? new LayoutFactories.LayoutFactory(factory)
                        : null);
    }
}
