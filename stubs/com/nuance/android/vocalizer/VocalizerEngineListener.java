// Stand-in for the vendor TTS SDK's engine listener (the SDK is not served by any registry).
package com.nuance.android.vocalizer;

public interface VocalizerEngineListener {
    void onStateChanged(int state);

    void onVoiceListChanged();

    void onSpeakElementStarted(String elementId);

    void onSpeakElementCompleted(String elementId);
}
