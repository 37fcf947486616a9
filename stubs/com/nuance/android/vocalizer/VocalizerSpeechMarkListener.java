// Stand-in for the vendor TTS SDK's speech mark listener (the SDK is not served by any registry).
package com.nuance.android.vocalizer;

public interface VocalizerSpeechMarkListener {
    void onSpeechMarkReceived(VocalizerSpeechMark mark);
}
