package app.ui;

/**
 * Fixed ids of the views that ReaderLayoutFactory builds in code, and the names other classes
 * read the same views by. Values keep clear of the literal ids set elsewhere (1, 14-16, 131, 132,
 * 151, 152, 1211-1611, 111111, 212121).
 */
public final class ResourceIds2 {
    public static final int ROOT_LAYOUT_ID = 2001;
    public static final int WRAPPER_LAYOUT_ID = 2002;
    public static final int CONTAINER_ID = 2003;
    public static final int CONTROLS_LAYOUT_ID = 2004;
    public static final int TOOLBAR_LAYOUT_ID = 2005;
    public static final int TITLE_BACK_BUTTON_ID = 2006;
    public static final int READ_IMAGE_ID = 2007;
    public static final int ACTION_BUTTON_ID = 2008;
    public static final int SETTINGS_BUTTON_ID = 2009;
    public static final int SETTINGS_ID = 2010;
    public static final int TOGGLE_LIGHT_ID = 2011;
    public static final int TOGGLE_COLOR_ID = 2012;
    public static final int PREV_IMAGE_ID = 2013;
    public static final int NEXT_IMAGE_ID = 2014;
    public static final int PREV_FOLDER_ID = 2015;
    public static final int NEXT_FOLDER_ID = 2016;
    public static final int DELETE_ID = 2017;
    public static final int SAVE_TEXT_ID = 2018;
    public static final int SAVE_BUTTON_ID = 2019;
    public static final int READING_MODE_ID = 2020;
    public static final int LOAD_BUTTON_ID = 2021;
    public static final int TABLE_TOGGLE_ID = 2022;
    public static final int ROTATE_BUTTON_ID = 2023;
    public static final int REGISTRATION_ID = 2024;
    public static final int DEMO_TEXT_ID = 2025;
    public static final int POWERED_BY_ID = 2026;
    public static final int PREVIEW_VIEW_ID = 2027;
    public static final int PREVIEW_LAYOUT_ID = 2028;
    public static final int PREVIEW_IMAGE_ID = 2029;
    public static final int READING_CONTROLS_ID = 2030;
    public static final int READING_TEXT_ID = 2031;
    public static final int DIVIDER_ID = 2032;

    /** The camera view MainActivity puts under the viewer layout. */
    public static final int cameraId = 2033;

    /** createViewerLayout's viewerMode for the legacy icon set, the one MainActivity asks for. */
    public static final int VIEWER_MODE_LEGACY = 1;

    /** Pixels of reading text per unit of the stored size multiplier. */
    public static final double TEXT_SIZE_FACTOR = 1.0;

    // The same views under the names their readers use.
    /** The read area over the camera: pinch zoom, tap to focus, fling for colour modes. */
    public static final int focusViewId = READ_IMAGE_ID;
    /** The button column: explore by touch, and a second finger toggles freeze. */
    public static final int freezeViewId = CONTAINER_ID;
    public static final int file_name = TOGGLE_LIGHT_ID;
}
