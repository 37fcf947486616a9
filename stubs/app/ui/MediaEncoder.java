// Stand-in for the USB camera library's media encoder base (no registry serves the library):
// feeds frames to Android's MediaCodec and hands each encoded sample to the MediaMuxerWrapper.
package app.ui;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class MediaEncoder {
    protected static final int TIMEOUT_USEC = 10000;

    protected final Object syncLock = new Object();
    protected volatile boolean isCapturing;
    protected boolean isEos;
    protected volatile boolean requestStop;
    protected boolean muxerStarted;
    protected int trackIndex;
    protected MediaCodec mediaCodec;
    protected final MediaEncoderListener listener;
    protected final MediaMuxerWrapper muxer;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private long prevOutputPTSUs;

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /** Creates and starts the codec. */
    protected abstract void prepare() throws IOException;

    public void startRecording() throws IOException {
        prepare();
        synchronized (syncLock) {
            isCapturing = true;
            isEos = false;
            requestStop = false;
        }
    }

    /** Sends the end of stream, writes what is left and releases the codec. */
    public void stopRecording() {
        synchronized (syncLock) {
            if (!isCapturing || requestStop) {
                return;
            }
            requestStop = true;
        }
        encode(null, getPTSUs());
        release();
    }

    /** Queues one frame (null for the end of stream) and writes the output ready so far. */
    protected void encode(ByteBuffer buffer, long presentationTimeUs) {
        if (mediaCodec == null) {
            return;
        }
        int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index >= 0) {
            ByteBuffer input = mediaCodec.getInputBuffer(index);
            input.clear();
            if (buffer == null) {
                isEos = true;
                mediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                int size = buffer.remaining();
                input.put(buffer);
                mediaCodec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
            }
        }
        drain();
    }

    protected void drain() {
        while (true) {
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mediaCodec.getOutputFormat();
                trackIndex = muxer.addTrack(format);
                muxerStarted = muxer.start();
            } else if (index >= 0) {
                ByteBuffer output = mediaCodec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size > 0 && muxerStarted) {
                    bufferInfo.presentationTimeUs = getPTSUs();
                    muxer.writeSampleData(trackIndex, output, bufferInfo);
                    prevOutputPTSUs = bufferInfo.presentationTimeUs;
                }
                mediaCodec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    protected void release() {
        synchronized (syncLock) {
            isCapturing = false;
        }
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
        if (muxerStarted) {
            muxer.stop();
            muxerStarted = false;
        }
        if (listener != null) {
            listener.onStopped(this);
        }
    }

    /** Presentation time in microseconds, never before the last sample written. */
    protected long getPTSUs() {
        long now = System.nanoTime() / 1000L;
        return Math.max(now, prevOutputPTSUs);
    }
}
