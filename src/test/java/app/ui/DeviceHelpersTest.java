package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    @Test
    public void wifiStateIdWakeLockAndSound() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        WifiManager wifi = (WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        assertFalse(WifiUtils.isWifiEnabled(a));
        wifi.setWifiEnabled(true);
        assertTrue(WifiUtils.isWifiEnabled(a));
        // A network is saved with its SSID in quotes and found by its plain SSID.
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"Home\"";
        wifi.addNetwork(home);
        assertTrue(WifiUtils.isSsidInRange(wifi, "Home"));

        String id = DeviceIdFile.readId(a);
        assertTrue(id.trim().matches("[0-9a-f]+"));
        assertEquals(id, DeviceIdFile.readId(a));

        ScreenWakeLock lock = new ScreenWakeLock(a, "test");
        lock.start();
        PowerManager.WakeLock held = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertTrue(held.isHeld());
        lock.stop();
        assertFalse(held.isHeld());
        assertFalse(lock.isHeld());

        RingtonePlayer.playToneBeep();
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    @Test
    public void soundPlayersAreReleasedOncePlayedOrNotPlayed() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        assertTrue(RingtonePlayer.playRawResource(a, ResourceIds.RawRes.selected));
        // At zero alarm volume the ringtone is not played.
        ((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
        RingtonePlayer.playDefaultRingtone(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void encoderTakesFramesAndHandsItsOutputToTheMuxer() throws Exception {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 640, 480))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 640 * 480 * 3 / 2,
                (in, out) -> out.put(in)));
        File movie = File.createTempFile("capture", ".mp4");
        final List<String> heard = new ArrayList<>();
        AvcVideoEncoder encoder = new AvcVideoEncoder(new MediaMuxerWrapper(movie.getPath()), new MediaEncoderListener() {
            public void onPrepared(MediaEncoder e) { heard.add("prepared"); }
            public void onStopped(MediaEncoder e) { heard.add("stopped"); }
        });
        encoder.startRecording();
        for (int i = 0; i < 3; i++) {
            encoder.encodeFrame(ByteBuffer.wrap(new byte[]{1, 2, 3, (byte) i}));
        }
        assertTrue(encoder.muxerStarted);
        encoder.stopRecording();
        assertEquals(List.of("prepared", "stopped"), heard);
        assertTrue(movie.length() > 0);
    }

    @Test
    public void aChangedChildReachesOnlyTheSubscribedConnection() {
        final List<String> changed = new ArrayList<>();
        BrowserConnectionHost host = new BrowserConnectionHost();
        BrowserConnectionHost.ConnectionRecord subscribed = new BrowserConnectionHost.ConnectionRecord(
                (parentId, options) -> changed.add("subscribed " + parentId));
        BrowserConnectionHost.ConnectionRecord other = new BrowserConnectionHost.ConnectionRecord(
                (parentId, options) -> changed.add("other " + parentId));
        Bundle page = new Bundle();
        page.putInt("page", 2);
        subscribed.subscriptions.put("chapters", new ArrayList<>(List.of(new Bundle(), page)));
        other.subscriptions.put("voices", new ArrayList<>(List.of(new Bundle())));
        host.connections.put(new Binder(), subscribed);
        host.connections.put(new Binder(), other);
        Bundle samePage = new Bundle();
        samePage.putInt("page", 2);
        new ConnectionNotifier(host, "chapters", samePage).run();
        assertEquals(List.of("subscribed chapters"), changed);
    }

    @Test
    public void eachHandlerRunsItsMessage() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingController loading = new LoadingController(new Dialog(a));
        loading.setShowing(true);
        CallbackHandler handler = new CallbackHandler(loading);
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.showing);
        final int[] processed = {0};
        new CallbackHandler2(() -> processed[0]++, Looper.getMainLooper()).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, processed[0]);
        final boolean[] finished = {false};
        new FinishOnClickListener(() -> finished[0] = true).onClick(null, 0);
        assertTrue(finished[0]);
    }

    @Test
    public void utilitiesGiveWhatTheirCommentsSay() throws Exception {
        StringBuilder duration = new StringBuilder();
        DurationFormatter.appendDuration(60000, duration);
        assertEquals("+1m0s0ms", duration.toString());
        duration.setLength(0);
        DurationFormatter.appendDuration(3600000, duration);
        assertEquals("+1h0m0s0ms", duration.toString());
        duration.setLength(0);
        DurationFormatter.appendDuration(86400000 + 3600000 + 36000, duration);
        assertEquals("+1d1h0m36s0ms", duration.toString());

        ShadowLog.clear();
        LogWriter log = new LogWriter("Reader");
        log.write("first line\nsecond");
        assertEquals("first line", ShadowLog.getLogsForTag("Reader").get(0).msg);
        log.flush();
        assertEquals("second", ShadowLog.getLogsForTag("Reader").get(1).msg);

        ThreadIdTracker threads = new ThreadIdTracker();
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        Thread extra = new Thread(() -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        extra.start();
        assertTrue(threads.describeChanges().contains(String.valueOf(extra.getId())));
        done.countDown();
        extra.join();
        assertTrue(threads.describeChanges().contains(String.valueOf(extra.getId())));

        String random = RandomAlphanumeric.randomAlphanumeric(12);
        assertTrue(random.matches("[0-9a-z]{12}"));
        assertNotEquals(random, RandomAlphanumeric.randomAlphanumeric(12));
        assertEquals("a b c", RandomAlphanumeric.spaceOut("abc"));
        assertEquals("&lt;b&gt; &amp; co", HtmlEscaper.escape("<b> & co"));
        assertEquals(3, MathUtils.ceilLog2(5));
        assertEquals(2, MathUtils.floorLog2(5));
        assertEquals(10, MathUtils.clamp(42, 0, 10));
        assertEquals("ModernAsyncTask #1", new AsyncTaskThreadFactory().newThread(() -> { }).getName());
        StringBuilder tag = new StringBuilder();
        ObjectDescriber.appendObjectTag(extra, tag);
        assertTrue(tag.toString().startsWith("Thread{"));
    }
}
