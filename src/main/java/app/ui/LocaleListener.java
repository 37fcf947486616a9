/*
 * Applies a given Locale to whatever implements it.
 */
package app.ui;

import java.util.Locale;

public interface LocaleListener {
    void applyLocale(Locale locale);
}
