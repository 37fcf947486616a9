package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MercurySpeechWrapperTest {
    private Activity activity;
    private ShadowTextToSpeech tts;
    private MercurySpeechWrapper speech;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        tts = TestHost.speech(activity);
        speech = MercurySpeechWrapper.getInstance(activity);
    }

    @Test
    public void spokenTextReachesTheHostEngineWithTheVoiceLoaded() {
        assertEquals("en-us-x-test", speech.getVoice().getName());
        speech.speak("read this", "id1");
        assertEquals("read this", tts.getLastSpokenText());
        assertTrue(speech.isSpeaking());
        speech.stop();
        assertFalse(speech.isSpeaking());
    }

    @Test
    public void elementEventsAndWordMarksReachTheListener() {
        final List<String> heard = new ArrayList<>();
        speech.setSpeechListener(new SpeechListener() {
            @Override
            public void onElementStarted(String elementId) {
                heard.add("start " + elementId);
            }

            @Override
            public void onElementCompleted(String elementId) {
                heard.add("done " + elementId);
            }

            @Override
            public void onWordMarked(int position, int length) {
                heard.add("word " + position + "+" + length);
            }
        });
        speech.speak("one two", "id2");
        UtteranceProgressListener host = tts.getUtteranceProgressListener();
        host.onStart("id2");
        host.onRangeStart("id2", 0, 3, 0);
        host.onRangeStart("id2", 4, 7, 0);
        host.onDone("id2");
        assertEquals(List.of("start id2", "word 0+3", "word 4+3", "done id2"), heard);
        assertFalse(speech.isSpeaking());
    }

    @Test
    public void afterReleaseNothingReachesTheReleasedEngineAndTheNextInstanceIsNew() {
        speech.release();
        tts.clearLastSpokenText();
        speech.speak("gone", "id3");
        assertNull(tts.getLastSpokenText());
        // A new instance goes through the voices-package check again, which fails in this host.
        assertNull(MercurySpeechWrapper.getInstance(activity));
    }

    @Test
    public void volumeLevelsRunFromQuietToFullAndLevelsOutsideOneToTenAreRefused() {
        speech.setVolume(1);
        speech.speak("quiet", "id4");
        assertEquals(0.1f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.001f);
        speech.setVolume(4);
        speech.setRate(4);
        speech.setVolume(0);
        speech.setRate(11);
        assertEquals(4, speech.getVolume());
        assertEquals(4, speech.getRate());
    }
}
