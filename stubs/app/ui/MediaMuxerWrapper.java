// Stand-in for the USB camera library's muxer wrapper (no registry serves the library): writes the
// encoders' tracks into an MP4 file with Android's MediaMuxer, starting once every encoder that
// joined has added its track.
package app.ui;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaMuxerWrapper {
    private final MediaMuxer muxer;
    private int encoderCount;
    private int startedCount;
    private boolean started;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    synchronized void addEncoder(MediaEncoder encoder) {
        encoderCount++;
    }

    /** Adds an encoder's track; returns its index. */
    synchronized int addTrack(MediaFormat format) {
        if (started) {
            throw new IllegalStateException("muxer already started");
        }
        return muxer.addTrack(format);
    }

    /** Counts an encoder ready; the muxer starts when all are. */
    synchronized boolean start() {
        startedCount++;
        if (encoderCount > 0 && startedCount == encoderCount) {
            muxer.start();
            started = true;
        }
        return started;
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(trackIndex, data, info);
        }
    }

    /** Stops and releases the muxer once every encoder has stopped. */
    synchronized void stop() {
        startedCount--;
        if (encoderCount > 0 && startedCount <= 0) {
            if (started) {
                muxer.stop();
            }
            muxer.release();
            started = false;
        }
    }
}
