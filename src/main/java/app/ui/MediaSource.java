package app.ui;

/**
 * What a PlaybackController plays.
 */
public interface MediaSource {
}
