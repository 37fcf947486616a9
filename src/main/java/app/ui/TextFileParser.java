package app.ui;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a saved text file back as text regions, one per line.
 */
class TextFileParser {
    private static final String TAG = "TextFileParser";
    final Activity activity;

    TextFileParser(Activity activity) {
        this.activity = activity;
    }

    /** The file's text, or empty when it can't be read. */
    String readContent(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "not read: " + path, e);
            return "";
        }
    }

    List<String> splitLines(String content) {
        return Arrays.asList(content.split("\\r?\\n"));
    }

    List<TextRegion> toRegions(List<String> lines) {
        List<TextRegion> regions = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            TextRegion region = new TextRegion();
            region.text = lines.get(i);
            region.lineIndex = i;
            regions.add(region);
        }
        return regions;
    }
}
