// Stand-in for OpenCV's Android loader: on this JVM the natives come with org.openpnp:opencv,
// which loads the library for the machine it runs on.
package org.opencv.android;

public class OpenCVLoader {

    /** Loads OpenCV's native library; false when it can't be loaded here. */
    public static boolean initLocal() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
