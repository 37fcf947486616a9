/*
 * Reports that an item at a given position has changed.
 */
package app.ui;

public interface ItemChangeCallback {
    void onItemChanged(Object item, int position);
}
