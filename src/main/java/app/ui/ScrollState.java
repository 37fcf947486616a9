package app.ui;

/**
 * Direction of the last scroll of a ZoomableScrollView: true when the text moved up.
 */
class ScrollState {
    static boolean upward;
}
