/*
 * Callbacks fired as pages are added, removed, changed or selected.
 */
package app.ui;

public interface PageListener {
    void onPageAdded(TextEditPage page);
    void onPageRemoved(TextEditPage page);
    void onPageChanged(TextEditPage page);
    void onPageSelected(TextEditPage page);
}
