/*
 * Callback pair for applying a background colour or a text colour to an arbitrary object.
 */
package app.ui;

public interface ObjectColorCallback {
   void applyBackgroundColor(Object target);

   void applyTextColor(Object target);
}
