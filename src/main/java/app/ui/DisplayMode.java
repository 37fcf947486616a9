package app.ui;

/**
 * The screen's display modes; the stored setting is the ordinal.
 */
public enum DisplayMode {
    NORMAL,
    NIGHT,
    HIGH_CONTRAST
}
