package app.ui;

import java.io.Serializable;

/**
 * The screen settings that PrefsStore loads and saves: colours, sizes, grid and tap mode. Fields
 * that PrefsStore does not store keep Java's defaults, but for the sizes the pages read, which
 * start at readable values.
 */
public class LayoutConfig implements Serializable {
    public int colorFill;
    public int colorText;
    public int colorStroke;
    public int colorAccent;
    public int threshold;
    public int padding;
    public int columns;
    public int margin;
    public int radius;
    public int sizeLimit;
    public int rows;
    public int gridMode;
    public int offsetX;
    public int offsetY;
    public int hideNav;
    public int hideStatus;
    public int showHint;
    public int tapMode;
    public int flag;
    public int alphaLevel;

    // Read by the screens, stored by nothing here.
    public int displayMode;
    public int screenOrientation;
    public int orientationMode;
    public int zoomLevel;
    public int voiceIndex;
    public int volumeLevel;
    public int rateLevel;
    public int imageIndex;
    public int folderIndex;
    public int readingMode;
    public int tableMode;
    /** Text size multiplier of the reading view: 48 px at TEXT_SIZE_FACTOR 1. */
    public int textSize = 48;
    public int shape;
    public int gravity;

    // View ids of the saved choice of each settings menu, which PageSelector marks.
    public int volumeId;
    public int selectionId;
    public int rateId;
    public int voiceId;
    /** Also the row height, in pixels, of the list and text pages. */
    public int textSizeId = 60;
    public int textColorId;
    public int highlightColorId;
    public int pictureColorId;
    public int backgroundColorId;
    public int readingModeId;
    public int ocrLanguageId;
    public int cameraOptionsId;
    public int orientationId;
    public int minimumZoomId;
    public int tiltModeId;
    public int ocrSpeedId;
    public int brightnessId;
}
