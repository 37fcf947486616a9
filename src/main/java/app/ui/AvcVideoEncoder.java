/*
 * Sets up a hardware H.264 ("video/avc") encoder for 640x480 frames at 15 fps, then passes raw
 * frames to the inherited encode path. prepare resets the muxer-track state and calls
 * selectVideoCodec. That method searches the device codec list for an encoder of the MIME type
 * that offers one of the color formats in COLOR_FORMATS, and records the match in colorFormat.
 * prepare then builds a MediaFormat from it, starts the codec and notifies the listener.
 * encodeFrame drops frames unless capture is running and end of stream has not been reached.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Video encoder using the MediaCodec class.
 */
public class AvcVideoEncoder extends MediaEncoder {

    private static final boolean VERBOSE = true;
    private static final String LOG_TAG = "MediaVideoEncoder";
    private static final String MIME_TYPE = "video/avc";
    // Frame properties for camcorder and media capture and encoding.
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final int FRAME_RATE = 15;
    /**
     * Multiplied by the frame rate and pixel count in getBitRate, so it acts as bits per pixel per
     * frame.
     */
    private static final float QUALITY_FACTOR = 0.5f;

    // Allowed color formats for video encoding.
    protected static int[] COLOR_FORMATS =
    {
        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
        MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar,
    };

    // Color format chosen for the selected codec.
    protected int colorFormat;

    public AvcVideoEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        super(muxer, listener);
        if (VERBOSE) Log.i(LOG_TAG, "MediaVideoEncoder: ");
    }

    /**
     * Passes a frame to the encoder while capturing and not at end of stream.
     *
     * @param video
     *            frame data to encode
     */
    public void encodeFrame(final ByteBuffer video) {
        // Only the flag check holds syncLock; encode runs after the lock is released.
        synchronized (syncLock) {
            if (!isCapturing || isEos) {
                return;
            }
        }
        encode(video, getPTSUs());
    }

	@Override
    protected void prepare() throws IOException {
        if (VERBOSE) Log.i(LOG_TAG, "prepare: ");
        // -1 marks that no muxer track has been added yet for this run.
        trackIndex = -1;
        muxerStarted = false;
        requestStop = false;

        // Besides returning the codec info, this call sets colorFormat, which the format built
        // below reads, so it must come first.
        final MediaCodecInfo videoCodecInfo = selectVideoCodec(MIME_TYPE);
        if (videoCodecInfo
                == null) {
            Log.e(LOG_TAG,
                    "Unable to find an appropriate codec for " + MIME_TYPE);
            // With no matching codec, mediaCodec is not created and the listener is not told that
            // preparation finished.
            return;
        }

        if (VERBOSE) {
            Log.i(LOG_TAG, "selected codec: " + videoCodecInfo.getName());
        }

        final MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, WIDTH, HEIGHT);

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, getBitRate());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // The interval is in seconds, so a key frame is requested every 10 seconds, which is every
        // 150 frames at 15 fps.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);

        if (VERBOSE) {
            Log.i(LOG_TAG, "format: " + format);
        }

        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();

        if (VERBOSE) Log.i(LOG_TAG, "prepare finishing");
        if (listener != null) {
            try {
                // An exception from the listener is logged and dropped, so the codec stays
                // started.
                listener.onPrepared(this);
            } catch (final Exception e) {
                Log.e(LOG_TAG, "prepare:", e);
            }
        }
    }

    private int getBitRate() {
        // Worked example: 0.5 * 15 * 640 * 480 = 2,304,000 bits per second, which the log shows as
        // 2304000 / 1048576, about 2.20 Mbps.
        final int bitrate = (int)(QUALITY_FACTOR * FRAME_RATE * WIDTH * HEIGHT);
        Log.i(LOG_TAG, String.format("bitrate=%5.2f[Mbps]", bitrate / 1024f / 1024f));
        return bitrate;
    }

    protected final MediaCodecInfo selectVideoCodec(final String mimeType) {
        if (VERBOSE) {
            Log.v(LOG_TAG, "selectVideoCodec:");
        }

        // Codecs are checked in list order, and the first encoder that supports the MIME type and
        // has a recognized color format wins.
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) { // Skip decoders.
                continue;
            }

            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    if (VERBOSE) {
                        Log.i(LOG_TAG, "codec:" + codecInfo.getName() + ",MIME=" + types[j]);
                    }
                    final int format = selectColorFormat(codecInfo, mimeType);
                    // A result of 0 means the codec offers no recognized format, so the search
                    // continues with the next supported type or codec.
                    if (format > 0) {
                        colorFormat = format;
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    protected static final int selectColorFormat(final MediaCodecInfo codecInfo,
		    final String mimeType) {
        if (VERBOSE) {
            Log.i(LOG_TAG, "selectColorFormat: ");
        }

        int result = 0;
        final MediaCodecInfo.CodecCapabilities caps;
        try {
            // Priority is raised only around the capabilities query, and the finally block sets it
            // to normal priority again even if the query throws.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            caps = codecInfo.getCapabilitiesForType(mimeType);
        } finally {
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }

        int colorFormat;
        // The codec's own list order decides the result: its first format found in COLOR_FORMATS
        // is taken.
        for (int i = 0; i < caps.colorFormats.length; i++) {
            colorFormat = caps.colorFormats[i];
            if (isRecognizedColorFormat(colorFormat)) {
                if (result == 0) {
                    result = colorFormat;
                }
                break;
            }
        }

        if (result == 0){
            Log.e(
                    LOG_TAG,
                    "couldn't find a good color format for " + codecInfo.getName() + " / "
                            + mimeType);
        }

        return result;
    }

    private static final boolean isRecognizedColorFormat(final int colorFormat) {
        if (VERBOSE) {
            Log.i(LOG_TAG, "isRecognizedViewoFormat:colorFormat=" + colorFormat);
        }

        // A null COLOR_FORMATS is treated as empty, so no format is recognized and
        // selectColorFormat returns 0.
        final int nbFormat = (COLOR_FORMATS != null) ? COLOR_FORMATS.length : 0;
        for (int i = 0; i < nbFormat; i++) {
            if (COLOR_FORMATS[i] == colorFormat) {
                return true;
            }
        }
        return false;
    }
}
