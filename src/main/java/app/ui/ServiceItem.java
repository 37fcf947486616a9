package app.ui;

/**
 * Wraps the platform's accessibility node info, handed around as an Object.
 */
public class ServiceItem {
    private final Object info;

    public ServiceItem(Object info) {
        this.info = info;
    }

    /** The wrapped android.view.accessibility.AccessibilityNodeInfo. */
    public Object getInfo() {
        return info;
    }
}
