package app.ui;

import com.raltedex.abbyyocr.Recognizer;

/**
 * The paths the OCR engine starts with, as Recognizer keeps them.
 */
public class OcrLanguageData {
    public static final String LANGUAGE_ID = Recognizer.configPath;
    public static final String DATA_DIR = Recognizer.dataDirName;
}
