/*
 * Timer task that, on each run, queues the owner's previewBuffer with its camera and installs the
 * owner's thresholdCallback as the buffered preview callback.
 */
package app.ui;

import java.util.TimerTask;

class PreviewBufferTask extends TimerTask {
    final CameraPreview2 owner;

    PreviewBufferTask(CameraPreview2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.camera.addCallbackBuffer(owner.previewBuffer);
        this.owner.camera.setPreviewCallbackWithBuffer(owner.thresholdCallback);
    }
}
