package app.ui;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * Handles the reading/creation of an identifier located in an external directory.
 * Note that the file must be removed manually for new identifiers to be generated.
 */
public class DeviceIdFile {
    protected static final String DIR_NAME = ".google_services";
    protected static final String FILE_NAME = "sysinfo.avr";
    private static final byte[] ENCODED_DATA = {93, -85, -120, 107, 10, -2, -6, 9, -4, 13, -61, 55, 25, 0, 61, 12, 4, -4, 9, -3, -2, 24, -10, 17, 8, -9, -2, 6, 18};
    private static int KEY = 108;
    
    protected static String generateId() {
        return MacAddressUtil.filterHex(UUID.randomUUID().toString().substring(0, 24));
    }
    
    /**
     * Creates the file containing the identifier if it does not exist yet, creating its parent directories as needed.
     */
    protected static void createIdFile(Context context) {
        File f = new File(Environment.getExternalStoragePublicDirectory(decryptString(ENCODED_DATA[7], ENCODED_DATA[7] & 7, ENCODED_DATA[13])), decryptString(ENCODED_DATA[13]-1, ENCODED_DATA[13], ENCODED_DATA[13]+1));
        File dir = new File(f.getParent());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
        if (!f.exists()) {
            try {
                FileWriter fstream = new FileWriter(f);
                f.createNewFile();
                fstream.write(generateId());
                fstream.flush();
                fstream.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * @param context Provide the main context. Can be null. (Unused.)
     * @return Returns the identifier as a string.
     */
    public static synchronized String readId(Context context) {
        try {
            createIdFile(context);
            StringBuilder sb = new StringBuilder();
            try {
                File f = new File(Environment.getExternalStoragePublicDirectory(decryptString(ENCODED_DATA[7], ENCODED_DATA[7] & 7, ENCODED_DATA[13])), decryptString(ENCODED_DATA[13]-1, ENCODED_DATA[13], ENCODED_DATA[13]+1));
                BufferedReader reader = new BufferedReader(new FileReader(f));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                reader.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
            return sb.toString();
        }catch (Exception e) {
            return generateId();
        }
    }
    
    // Decodes a string from the delta-encoded ENCODED_DATA table.
    private static String decryptString(int start, int length, int seed) {
        int index = start + 4;
        byte[] data = ENCODED_DATA;
        int size = length * 5 + 11;
        int pos = 0;
        int value = seed * 69 + 46;
        byte[] out = new byte[size];
        if (data == null) {
            value = value + size - 4;
        }

        while(true) {
            int current = pos;
            pos++;
            out[current] = (byte) value;
            if (pos == size) {
                return new String(out, 0);
            }

            index++;
            value = value + data[index] - 4;
        }
    }
}
