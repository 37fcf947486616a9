package app.ui;

/**
 * Callbacks for pages being added, removed, changed or selected.
 */
public interface PageListener {
    void onPageAdded(Page page);
    void onPageRemoved(Page page);
    void onPageChanged(Page page);
    void onPageSelected(Page page);
}
