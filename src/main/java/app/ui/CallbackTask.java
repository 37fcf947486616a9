package app.ui;

import android.os.AsyncTask;

import org.opencv.android.OpenCVLoader;

/**
 * Gets OpenCV ready in the background, then tells the callback on the main thread.
 */
class CallbackTask extends AsyncTask<Void, Void, Boolean> {
    private final OpenCvUtils.ImageTaskCallback callback;

    CallbackTask(OpenCvUtils.ImageTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return OpenCVLoader.initLocal();
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            callback.onComplete();
        } else {
            DebugLog.logMessage("OpenCV not loaded");
        }
    }
}
