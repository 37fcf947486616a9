// Stand-in for the vendor TTS SDK's speech mark (the SDK is not served by any registry): a mark of
// a type (2 is a word) at a source position and length of the spoken text.
package com.nuance.android.vocalizer;

public class VocalizerSpeechMark {
    public static final int TYPE_WORD = 2;

    private final int type;
    private final int srcPos;
    private final int srcTextLen;

    public VocalizerSpeechMark(int type, int srcPos, int srcTextLen) {
        this.type = type;
        this.srcPos = srcPos;
        this.srcTextLen = srcTextLen;
    }

    public int getType() {
        return type;
    }

    public int getSrcPos() {
        return srcPos;
    }

    public int getSrcTextLen() {
        return srcTextLen;
    }
}
