// Stand-in for the vendor TTS SDK's engine (the SDK is not served by any registry). It hands the
// speech on to Android's TextToSpeech: voices are the host engine's voices, volume (0..100), rate
// (100 is normal) and pitch (100 is normal) are scaled to TextToSpeech's units, and the host's
// utterance progress becomes element started/completed events and word marks (type 2).
package com.nuance.android.vocalizer;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VocalizerEngine {
    public static final int STATE_UNINITIALIZED = 0;
    public static final int STATE_READY = 2;

    private final Context context;
    private TextToSpeech tts;
    private VocalizerEngineListener listener;
    private VocalizerSpeechMarkListener markListener;
    private int state = STATE_UNINITIALIZED;
    private boolean hostReady;
    private float volume = 1f;
    private boolean speaking;
    private boolean paused;
    // What is being spoken and how far the word marks got, for resume after pause.
    private String text;
    private String elementId;
    private int resumeFrom;
    private int offset;
    private final List<Runnable> pending = new ArrayList<>();

    public VocalizerEngine(Context context) {
        this.context = context;
    }

    public void setListener(VocalizerEngineListener listener) {
        this.listener = listener;
    }

    public void setSpeechMarkListener(VocalizerSpeechMarkListener listener) {
        this.markListener = listener;
    }

    /**
     * Starts the host engine. The state is ready at once, so a caller waiting for it on the main
     * thread is not blocked; speech asked for before the host engine is up waits for it.
     */
    public void initialize() {
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                hostReady = true;
                for (Runnable r : pending) {
                    r.run();
                }
                pending.clear();
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSpeakElementStarted(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                speaking = false;
                if (listener != null) {
                    listener.onSpeakElementCompleted(utteranceId);
                }
            }

            @Override
            public void onError(String utteranceId) {
                speaking = false;
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                resumeFrom = offset + start;
                if (markListener != null) {
                    markListener.onSpeechMarkReceived(new VocalizerSpeechMark(
                            VocalizerSpeechMark.TYPE_WORD, offset + start, end - start));
                }
            }
        });
        setState(STATE_READY);
    }

    private void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public int getState() {
        return state;
    }

    public void release() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        setState(STATE_UNINITIALIZED);
    }

    public VocalizerVoice[] getVoiceList() {
        Set<Voice> voices = tts.getVoices();
        if (voices == null) {
            return null;
        }
        List<VocalizerVoice> list = new ArrayList<>();
        for (Voice v : voices) {
            list.add(new VocalizerVoice(v.getName(), v.getLocale().toString(),
                    v.isNetworkConnectionRequired() ? "network" : "embedded"));
        }
        return list.toArray(new VocalizerVoice[0]);
    }

    public void loadVoice(VocalizerVoice voice) {
        Set<Voice> voices = tts.getVoices();
        if (voices == null) {
            return;
        }
        for (Voice v : voices) {
            if (v.getName().equals(voice.getVoiceName())) {
                tts.setVoice(v);
                return;
            }
        }
    }

    public void setSpeechVolume(int volume) {
        this.volume = volume / 100f;
    }

    public void setSpeechRate(int rate) {
        tts.setSpeechRate(rate / 100f);
    }

    public void setSpeechPitch(int pitch) {
        tts.setPitch(pitch / 100f);
    }

    public void speak(String text, boolean newQueue, String elementId) {
        this.text = text;
        this.elementId = elementId;
        paused = false;
        say(0, newQueue);
    }

    private void say(int from, boolean newQueue) {
        offset = from;
        resumeFrom = from;
        speaking = true;
        Runnable r = () -> {
            Bundle params = new Bundle();
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
            tts.speak(text.substring(from), newQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    params, elementId);
        };
        if (hostReady) {
            r.run();
        } else {
            pending.add(r);
        }
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stop() {
        speaking = false;
        paused = false;
        pending.clear();
        tts.stop();
    }

    /** The host engine cannot pause: it stops, and resume speaks on from the last word marked. */
    public void pause() {
        if (!speaking) {
            return;
        }
        speaking = false;
        paused = true;
        pending.clear();
        tts.stop();
    }

    public void resume() {
        if (paused) {
            paused = false;
            say(resumeFrom, true);
        }
    }

    public boolean isPaused() {
        return paused;
    }
}
