/*
 * Static wrapper that passes both arguments unchanged to Intent.makeMainSelectorActivity.
 */
package app.ui;

import android.content.Intent;

class IntentFactory {
    public static Intent makeMainSelectorIntent(String selectorAction, String selectorCategory) {
        return Intent.makeMainSelectorActivity(selectorAction, selectorCategory);
    }
}
