/*
 * Declares a single callback that turns child insets on or off for a target.
 */
package app.ui;

interface ChildInsetsHandler {
    void setChildInsets(Object target, boolean enabled);
}
