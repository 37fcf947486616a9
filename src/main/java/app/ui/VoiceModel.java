package app.ui;

import java.io.Serializable;

/**
 * 
 * Holds a voice's name, language, type and description together with the
 * underlying voice object, so that voices share one format.
 * 
 */
public class VoiceModel implements Serializable, VoiceDescriptor {

	private String name;
	private String language;
	private String type;
	private String description;
	/**
	 * Any voice type; MercurySpeechWrapper only accepts models whose voice is a VocalizerVoice.
	 * Serializing a model needs this object to be Serializable at run time, or
	 * NotSerializableException is thrown.
	 */
	private Object voice;

	/**
	 * Simple constructor... sets the parameters.
	 * 
	 * @param name
	 *            - String representing voice model's name.
	 * 
	 * @param language
	 *            - String representing voice model's language.
	 * 
	 * @param type
	 *            - String representing voice model's type.
	 * 
	 * @param description
	 *            - String representing voice model's description.
	 * 
	 * @param voice
	 *            - A Java Object representing a TTS voice from the
	 *            application.
	 */
	public VoiceModel(String name, String language, String type,
			String description, Object voice) {
		super();
		this.name = name;
		this.language = language;
		this.type = type;
		this.description = description;
		// No argument is checked, so any field may be null.
		this.voice = voice;
	}

	/**
	 * @return String representing this voice model's name.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @return String representing this voice model's language.
	 */
	@Override
	public String getLanguage() {
		return language;
	}

	/**
	 * @return String representing this voice model's type.
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @return String representing this voice model's description.
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * @param name
	 *            - A new name for this voice model.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param language
	 *            - A new language for this voice model.
	 */
	@Override
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @param type
	 *            - A new type for this voice model.
	 */
	@Override
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @param description
	 *            - A new description for this voice model.
	 */
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Object Descriptor of this voice model.
	 */
	@Override
	public Object getVoice() {
		// Returned as stored; the caller casts it to the voice type it expects.
		return voice;
	}

	/**
	 * @param voice
	 *            - A new Object descriptor for this voice model.
	 */
	@Override
	public void setVoice(Object voice) {
		this.voice = voice;
	}
}
