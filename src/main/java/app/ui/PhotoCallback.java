/*
 * Declares a callback that receives an autofocus result and its camera.
 */
package app.ui;

import android.hardware.Camera;

public interface PhotoCallback {
    void onAutoFocus (boolean success, Camera camera);
}
