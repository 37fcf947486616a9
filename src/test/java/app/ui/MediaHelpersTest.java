package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Rating;
import android.media.RemoteControlClient;
import android.media.VolumeProvider;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {

    @Test
    public void transportControlsAttachToTheWindowTakeFocusAndReportState() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).create();
        Activity a = controller.get();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        View view = new View(a);
        final List<String> heard = new ArrayList<>();
        MediaTransportControls controls = new MediaTransportControls(a, audio, view, new TransportCallbacks() {
            public long playbackPosition() { return 4200; }
            public void handleKey(KeyEvent event) { heard.add("key " + event.getKeyCode()); }
            public void handleAudioFocusChange(int change) { heard.add("focus " + change); }
            public void playbackPositionUpdate(long position) { heard.add("seek " + position); }
        });
        a.setContentView(view);
        controller.start().resume().visible();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotNull(controls.getRemoteControlClient());
        controls.windowFocusListener.onWindowFocusChanged(true);
        controls.play();
        assertEquals(RemoteControlClient.PLAYSTATE_PLAYING, controls.playbackState);
        assertSame(controls.audioFocusListener, shadowOf(audio).getLastAudioFocusRequest().listener);
        assertEquals(4200, controls.playbackPositionListener.onGetPlaybackPosition());
        controls.pause();
        assertEquals(RemoteControlClient.PLAYSTATE_PAUSED, controls.playbackState);
        controls.stop();
        assertEquals(RemoteControlClient.PLAYSTATE_STOPPED, controls.playbackState);
        a.sendBroadcast(new android.content.Intent(controls.actionName).setPackage(a.getPackageName())
                .putExtra(android.content.Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        controls.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        controls.playbackPositionUpdateListener.onPlaybackPositionUpdate(1000);
        assertEquals(List.of("key " + KeyEvent.KEYCODE_MEDIA_PLAY, "focus " + AudioManager.AUDIOFOCUS_LOSS, "seek 1000"), heard);
        controls.detach();
        assertNull(controls.getRemoteControlClient());
    }

    @Test
    public void sessionCallbackBridgeReceivesPlayFromUri() {
        final List<Uri> played = new ArrayList<>();
        MediaSession.Callback bridge = (MediaSession.Callback) MediaSessionCallbackBridge.createCallbackBridge(
                (uri, extras) -> played.add(uri));
        bridge.onPlayFromUri(Uri.parse("file:///book.mp3"), new Bundle());
        assertEquals(List.of(Uri.parse("file:///book.mp3")), played);
    }

    @Test
    public void volumeProviderForwardsItsCallbacks() {
        final List<Integer> set = new ArrayList<>();
        VolumeProvider provider = (VolumeProvider) VolumeProviderCompat.createVolumeProvider(
                VolumeProvider.VOLUME_CONTROL_ABSOLUTE, 10, 3, new VolumeProviderCompat.VolumeCallback() {
                    public void onSetVolumeTo(int volume) { set.add(volume); }
                    public void onAdjustVolume(int direction) { set.add(100 + direction); }
                });
        provider.onSetVolumeTo(8);
        provider.onAdjustVolume(1);
        assertEquals(List.of(8, 101), set);
    }

    @Test
    public void parcelablesMadeThroughTheCreatorsSurviveAParcel() {
        Parcel p = Parcel.obtain();
        new SessionEvent(1, 2, 3, 4, 5).writeToParcel(p, 0);
        p.setDataPosition(0);
        SessionEvent back = SessionEvent.CREATOR.createFromParcel(p);
        assertEquals(List.of(1, 2, 3, 4, 5), List.of(back.first, back.second, back.third, back.fount, back.fifth));

        p = Parcel.obtain();
        p.writeInt(Rating.RATING_PERCENTAGE);
        p.writeFloat(42f);
        p.setDataPosition(0);
        RatingValue rating = (RatingValue) new ValueParcelCreator().createFromParcel(p);
        assertEquals(42f, rating.ratingValue, 0f);

        // A reader view's saved state comes back through the framework's Parcelable path, and what
        // follows it in the Parcel still reads.
        p = Parcel.obtain();
        new android.view.View.BaseSavedState(android.view.AbsSavedState.EMPTY_STATE).writeToParcel(p, 0);
        p.writeInt(3);
        p.setDataPosition(0);
        ReaderView.SavedState saved = new ReaderView.SavedState(p, null);
        p = Parcel.obtain();
        p.writeParcelable(saved, 0);
        p.writeString("after");
        p.setDataPosition(0);
        ReaderView.SavedState state = p.readParcelable(getClass().getClassLoader());
        assertEquals(3, state.position);
        assertEquals("after", p.readString());
    }
}
