package app.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class AudioPlayerView extends MediaControlsLayout implements Serializable, ItemChangeCallback {

    private static final byte[] ENCODED_BYTES = new byte[] { 12, 104, 74, 109 };
    private static int sSeed2 = 66;

    String mSource;
    protected static final String DEFAULT_TAG = null;
    public Handler mHandler = new Handler();
    public Runnable mUpdateTask = new PositionPoller(this);
    private int mTotalDuration;

    TextView mEditBox;
    MediaPlayer mPlayer;
    /**
     * Each seek moves 100,000 ms, that is 100 seconds.
     */
    private static final int SEEK_STEP_MS = 100000;

    Thread mUpdateThread;


    public AudioPlayerView(final Context context, final String contentDescription,
                           final String trackInfo, final String path, final int duration, final MediaPlayer mp,
                           final LayoutConfig config, final boolean animated) {
        super(context, contentDescription, trackInfo, config, animated);
        mSource = path;
        mTotalDuration = duration;
        mPlayer = mp;
        setId(16);
        initLayout();
    }

    private void initLayout() {
        mEditBox = new TextView(context);
        LinearLayout.LayoutParams editBoxLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        editBoxLl.setMargins(margin, margin, margin, margin);

        int maxEditBoxHeight = (int) Math.floor((int) (heightRatio * navWidth) / lineHeight);
        mEditBox.setLayoutParams(editBoxLl);
        mEditBox.setId(1611);
        mEditBox.setTag(context.getString(ResourceIds.StringRes.AUDIO_LAYOUT_EDITBOX_VIEW));
        mEditBox.setPadding(0, 0, 0, 0);
        // The size is given in raw pixels. The cast truncates, so 14.7 becomes 14.
        mEditBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textScale * lineHeight));
        mEditBox.setTextColor(textColor);
        mEditBox.setBackgroundColor(backgroundColor);
        mEditBox.setGravity(Gravity.CENTER);

        topPanel.addView(mEditBox);

        pauseIfPlaying();
        setSelectionListener(this);
        setMiddleButtonToPause();
    }

    public void buildLayout() {
        // Playback starts as soon as the layout is built; the position box follows it until it
        // ends.
        mPlayer.setOnCompletionListener(player -> stopPolling());
        mPlayer.start();
        startPolling();

        setSelectionListener(this);
        setMiddleButtonToPause();
    }

    @Override
    public void onItemChanged(final Object value, final int data) {
        // Codes not listed here are ignored.
        switch (data) {
            case 1522:
                resume();
                break;
            case 1523:
                pause();
                break;
            case 1525:
                fastForward();
                break;
            case 1521:
                rewind();
                break;
            case 1212:
                stopPolling();
                ((Activity) context).finish();
        }
    }

    public void resume() {
        mPlayer.start();
        startPolling();
        setMiddleButtonToPause();
    }

    public void fastForward() {
        // Playback starts again after the seek, so a paused player also begins playing.
        mPlayer.seekTo(mPlayer.getCurrentPosition() + SEEK_STEP_MS);
        mPlayer.start();
        startPolling();
        setMiddleButtonToPause();
    }

    public void rewind() {
        mPlayer.seekTo(mPlayer.getCurrentPosition() - SEEK_STEP_MS);
        mPlayer.start();
        startPolling();
        setMiddleButtonToPause();
    }

    public void pause() {
        mPlayer.pause();
        stopPolling();
        setMiddleButtonToPlay();
    }

    /** Writes the position into the time box now and every second after. */
    void startPolling() {
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.post(mUpdateTask);
    }

    void stopPolling() {
        mHandler.removeCallbacks(mUpdateTask);
    }

    public static String formatTime(double dur) {
        // Example: 125000 ms gives 125 s, which is min 2 and sec 5. Minutes never wrap, so 3725000
        // ms gives min 62.
        double seconds = dur / 1000.0;
        int sec = (int) Math.floor(seconds % 60);
        int min = (int) Math.floor(seconds / 60.0);
        // Values below 10 get a one-character prefix. Larger values are written as they are.
        String secPadding = (sec < 10 ? decodeLabel(0,1,0) : "") + String.valueOf(sec);
        String minPadding = (min < 10 ? decodeLabel(0,1,0) : "") + String.valueOf(min);
        return minPadding + decodeLabel(0,0,0) + secPadding;

    }

    public void pauseIfPlaying() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void releaseListener() {
        if (selectionListener != null)
            selectionListener = null;
    }

    private static String decodeLabel(int seedVal, int seedVal2, int seedVal3) {
        // The output length is 1 - 2 * seedVal. Every call here passes 0, so each result is one
        // character.
        int index = 3 - (seedVal3 * 4);
        int bufLen = 1 - (seedVal * 2);
        byte[] sBuf = ENCODED_BYTES;
        int i = -1;
        int current = 58 - (seedVal2 * 10);
        byte[] buf = new byte[bufLen];
        int wrkIndex = bufLen - 1;
        if (sBuf == null) {
            current += index;
        }
        while (true) {
            i++;
            buf[i] = (byte) current;
            if (i == wrkIndex) {
                // This String constructor takes a high byte as its second argument. Passing 0
                // makes each char equal its unsigned byte.
                return new String(buf, 0);
            }
            index++;
            current = (current + sBuf[index]);
        }
    }
}
