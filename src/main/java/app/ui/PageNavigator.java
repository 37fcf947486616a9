/*
 * Page navigation callbacks: index resolution by PageController.Mode, clamping, messages, segment
 * display, refresh, reset and loading state.
 */
package app.ui;

public interface PageNavigator {
    int resolveIndex(int index, PageController.Mode mode);
    int clampIndex(int index);
    void showMessage(String message);
    void showSegment(TextRegion segment);
    void refresh();
    void reset();
    void setLoading(boolean loading);
}
