package app.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Wrapper for {@link android.media.RemoteControlClient} that manages its registration,
 * its media button receiver and the audio focus.
 */
class MediaTransportControls {
    /**
     * Call createRemoteClient before registerRemoteClient, play or stop. play and stop use
     * remoteControlClient directly. dispose undoes createRemoteClient.
     */
    final Context context;
    final AudioManager audioManager;
    final View view;
    final TransportCallbacks host;
    final String actionName;
    final Intent intent;
    final IntentFilter intentFilter;

    RemoteControlClient remoteControlClient;
    PendingIntent pendingIntent;

    boolean audioFocused;

    final ViewTreeObserver.OnWindowAttachListener windowAttachListener = new WindowAttachListener(this);

    final ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener = new WindowFocusListener(this);

    final BroadcastReceiver receiver = new BecomingNoisyReceiver(this);

    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    final RemoteControlClient.OnGetPlaybackPositionListener playbackPositionListener =
            new PlaybackPositionListener(this);

    final RemoteControlClient.OnPlaybackPositionUpdateListener playbackPositionUpdateListener =
            new PlaybackPositionUpdater(this);

    // No play state has been set yet.
    int playbackState = 0;

    boolean registered;


    public MediaTransportControls(
            final Context context,
            final AudioManager audioManager,
            final View view,
            final TransportCallbacks host)
    {
        this.context = context;
        this.audioManager = audioManager;
        this.view = view;
        this.host = host;

        // Action name for broadcast receiver intent filter and intent.
        actionName = context.getPackageName() + ":transport:" + System.identityHashCode(this);
        // The identity hash keeps each instance's action distinct, so two instances in one app
        // never get each other's media buttons. setPackage limits delivery to this app.
        intent = new Intent(actionName);
        intent.setPackage(context.getPackageName());

        intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);

        // These listeners are removed only in detach, so every instance must be detached to drop
        // the view tree's references to it.
        this.view.getViewTreeObserver().addOnWindowAttachListener(windowAttachListener);
        this.view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
    }


    /**
     * Null before createRemoteClient and after dispose.
     */
    public Object getRemoteControlClient() {
        return remoteControlClient;
    }


    public void detach() {
        dispose();

        view.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
        view.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
    }

    void createRemoteClient() {
        // Register for the media button intents sent to the transport action.
        context.registerReceiver(receiver, intentFilter);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same intent, so only the
        // newest one delivers.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Create the remote control client around the pending intent.
        remoteControlClient = new RemoteControlClient(pendingIntent);
        remoteControlClient.setOnGetPlaybackPositionListener(playbackPositionListener);
        remoteControlClient.setPlaybackPositionUpdateListener(playbackPositionUpdateListener);
    }

    /**
     * Repeat calls do nothing until unregisterRemoteClient clears registered. pendingIntent and
     * remoteControlClient must already exist.
     */
    void registerRemoteClient() {
        if (!registered) {
            registered = true;

            // Register pending intent for media button actions.
            audioManager.registerMediaButtonEventReceiver(pendingIntent);

            // Register the remote control client after the media button event receiver.
            audioManager.registerRemoteControlClient(remoteControlClient);

            // Request audio focus after all other registrations.
            if (playbackState == RemoteControlClient.PLAYSTATE_PLAYING) {
                // A play that ran before registration gets its focus request here.
                requestAudioFocus();
            }
        }
    }

    /**
     * audioFocused makes repeated calls send one request until abandonAudioFocus clears it.
     */
    void requestAudioFocus() {
        if (!audioFocused) {
            audioFocused = true;

            audioManager.requestAudioFocus(
                    audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }


    /**
     * Sets the play state to {@link android.media.RemoteControlClient#PLAYSTATE_PLAYING}
     * and requests audio focus if the client is registered.
     *
     * @see #pause
     * @see #stop
     */
    @SuppressWarnings("unused") // Public API
    public void play() {
        // Only a change is pushed to the client, but a repeated play still reaches the focus
        // request below.
        if (playbackState != RemoteControlClient.PLAYSTATE_PLAYING) {
            playbackState = RemoteControlClient.PLAYSTATE_PLAYING;
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        }

        // Registration may not have occurred, in which case we'll handle the request
        // in registerRemoteClient.
        if (registered) {
            requestAudioFocus();
        }
    }

    /**
     * Updates the current play state and elapsed position.
     *
     * @param isPlaying True if we are playing media.
     * @param position  Elapsed media position in milliseconds.
     * @param flags     Remote control flags; positive integer value combination of
     *                  listed {@code RemoteControlClient.FLAG_KEY_MEDIA_*} constants.
     * @see RemoteControlClient#FLAG_KEY_MEDIA_FAST_FORWARD
     * @see RemoteControlClient#FLAG_KEY_MEDIA_NEXT
     * @see RemoteControlClient#FLAG_KEY_MEDIA_PAUSE
     * @see RemoteControlClient#FLAG_KEY_MEDIA_PLAY
     * @see RemoteControlClient#FLAG_KEY_MEDIA_PLAY_PAUSE
     * @see RemoteControlClient#FLAG_KEY_MEDIA_POSITION_UPDATE
     * @see RemoteControlClient#FLAG_KEY_MEDIA_PREVIOUS
     * @see RemoteControlClient#FLAG_KEY_MEDIA_RATING
     * @see RemoteControlClient#FLAG_KEY_MEDIA_REWIND
     * @see RemoteControlClient#FLAG_KEY_MEDIA_STOP
     */
    public void updatePlaybackState(
            final boolean isPlaying,
            final long position,
            final int flags)
    {
        // Does nothing before createRemoteClient or after dispose. It leaves playbackState
        // untouched, so play, pause and stop keep comparing against their own last value. A
        // stopped state reports speed 0.
        if (remoteControlClient != null) {
            remoteControlClient.setPlaybackState(
                    isPlaying ? RemoteControlClient.PLAYSTATE_PLAYING : RemoteControlClient.PLAYSTATE_STOPPED,
                    position,
                    isPlaying ? RemoteControlClient.PLAYBACK_SPEED_1X : 0.0F);
            remoteControlClient.setTransportControlFlags(flags);
        }
    }


    /**
     * Sets the play state to {@link android.media.RemoteControlClient#PLAYSTATE_PAUSED} and
     * abandons audio focus.
     *
     * @see #play
     * @see #stop
     */
    @SuppressWarnings("unused") // Public API
    public void pause() {
        // Only playing moves to paused. Focus is abandoned whatever the state.
        if (playbackState == RemoteControlClient.PLAYSTATE_PLAYING) {
            playbackState = RemoteControlClient.PLAYSTATE_PAUSED;
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }

        abandonAudioFocus();
    }

    /**
     * Sets the play state to {@link android.media.RemoteControlClient#PLAYSTATE_STOPPED} and
     * abandons audio focus.
     *
     * @see #play
     * @see #pause
     */
    @SuppressWarnings("unused") // Public API
    public void stop() {
        // The initial 0 is not PLAYSTATE_STOPPED, so the first stop always sends a state to the
        // client.
        if (playbackState != RemoteControlClient.PLAYSTATE_STOPPED) {
            playbackState = RemoteControlClient.PLAYSTATE_STOPPED;
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
        }

        abandonAudioFocus();
    }

    void abandonAudioFocus() {
        if (audioFocused) {
            audioFocused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }


    /**
     * Abandons audio focus and unregisters the pending intent for the remote control client.
     *
     * @see #play
     * @see #pause
     * @see #stop
     */
    void unregisterRemoteClient() {
        // Focus is abandoned first, even when not registered. Unregistration runs in the reverse
        // of registration order.
        abandonAudioFocus();

        if (registered) {
            registered = false;
            audioManager.unregisterRemoteControlClient(remoteControlClient);
            audioManager.unregisterMediaButtonEventReceiver(pendingIntent);
        }
    }


    /**
     * Completely destroys the media transport controls and the remote client.
     */
    void dispose() {
        unregisterRemoteClient();

        // pendingIntent doubles as the created flag. The receiver is unregistered only if
        // createRemoteClient ran, and clearing it makes a repeat dispose skip this block.
        if (pendingIntent != null) {
            context.unregisterReceiver(receiver);
            pendingIntent.cancel();

            pendingIntent = null;
            remoteControlClient = null;
        }
    }
}
