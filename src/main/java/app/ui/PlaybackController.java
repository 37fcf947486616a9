/*
 * Abstract player contract: subclasses report position, duration, buffering, playing state and
 * audio session, control start, pause, stop and seeking, and accept a MediaSource through
 * setDataSource or setListener.
 */
package app.ui;

public abstract class PlaybackController {
    public abstract int getAudioSessionId();

    public abstract int getBufferedPercentage();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract void setDataSource(MediaSource source);

    public abstract void setListener(MediaSource source);

    public abstract void start();

    public abstract void stop();
}
