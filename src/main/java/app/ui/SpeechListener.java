package app.ui;

/**
 * Listener for what MercurySpeechWrapper is speaking: an utterance starting and ending, and each spoken
 * word as its position and length in the text.
 */
public interface SpeechListener {
    void onElementStarted(String elementId);

    void onElementCompleted(String elementId);

    void onWordMarked(int position, int length);
}
