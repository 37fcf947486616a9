// Stand-in for the vendor TTS SDK's voice (the SDK is not served by any registry): one voice of
// the host's text-to-speech engine.
package com.nuance.android.vocalizer;

import java.io.Serializable;

public class VocalizerVoice implements Serializable {
    private final String voiceName;
    private final String language;
    private final String voiceType;

    public VocalizerVoice(String voiceName, String language, String voiceType) {
        this.voiceName = voiceName;
        this.language = language;
        this.voiceType = voiceType;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getLanguage() {
        return language;
    }

    public String getVoiceType() {
        return voiceType;
    }
}
