package app.ui;

/**
 * A voice in one format whatever engine it comes from: name, language, type, description and the
 * engine's own voice object.
 */
public interface VoiceDescriptor {
    String getName();

    String getLanguage();

    String getType();

    String getDescription();

    void setName(String name);

    void setLanguage(String language);

    void setType(String type);

    void setDescription(String description);

    Object getVoice();

    void setVoice(Object voice);
}
