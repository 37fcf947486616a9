package app.ui;

import android.content.Context;
import android.os.Environment;

/**
 * Holds package and storage paths; an empty field makes its getter build a default from decoded
 * text.
 */
public class StoragePaths {
    private static final byte[] encodedBytes = {115, 69, 89, -51, -62, -1, -6, 69, -68, 15, 1, 2, -17, 14, 53, -63, -7, 20, -13, 11, -2, 54, 1, -51, -1, 0, -23, 0, 10, 12, -15, 15, -16, 15, -7, 58, -8, -7, 20, -13, 11, -2, 54, 1, -51, -1, 0, -23, 0, 10, 12, -15, 15, -16, 15, -7, 58, -8, -61, 3, 7, -53, 3, -19, 19, 50, -53, 3, -19, 19, 50, -55, -3, -3, 7, -14, 68, 1, -51, -1, 0, -23, 0, 10, 12, -15, -51, -1, 0, -23, 0, 10, 12, -15, -7, 20, -13, 11, -2, -62, -1, -6, 69, -68, 15, 1, 2, -17, 14, 53, -18, -45, 10, -14, 3, 6, 5, 53, -53, 3, -19, 19, 50};
    private static int cipherKey = 18 * 5 + 15;

    private String packageName = "";
    private String externalFilesDir = "";
    private String internalDataDir = "";
    private String publicStorageDir = "";

    /**
     * getExternalStoragePublicDirectory is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
	public void initialize(Context context) {
        packageName = context.getPackageName();
        // getExternalFilesDir can return null when external storage is unavailable, and getPath
        // would then throw.
        externalFilesDir = context.getExternalFilesDir(decodeString(-encodedBytes[18], encodedBytes[116], cipherKey & 0x1d0)).getPath();
        internalDataDir = context.getFilesDir().getParentFile().getPath()
                + decodeString(cipherKey & 0xbf, encodedBytes[25], -encodedBytes[15]);
        publicStorageDir = Environment.getExternalStoragePublicDirectory(decodeString(-encodedBytes[4], -encodedBytes[110], encodedBytes[25])).getPath();
    }
    /**
     * Leaves every path empty, so each getter returns its built default until initialize or a
     * setter runs.
     */
    public StoragePaths() {
        super();
    }
    public StoragePaths(Context context) {
        super();
        initialize(context);
    }
    public void setExternalFilesDir(String externalFilesDir) {
        this.externalFilesDir = externalFilesDir;
    }
    public void setPublicStorageDir(String publicStorageDir) {
        this.publicStorageDir = publicStorageDir;
    }
    public void setInternalDataDir(String internalDataDir) {
        this.internalDataDir = internalDataDir;
    }

    public String getPackageName() {
        // Reference comparison: only the literal "" default (or an interned empty string) triggers
        // the fallback; other empty strings are returned as they are.
        if(packageName == "")
            return decodeString(encodedBytes[116], encodedBytes[11], encodedBytes[25]);
        return packageName;
    }

    public String getExternalFilesDir() {
        // The default is decoded text, then the package name, then more decoded text, so it
        // follows getPackageName's own fallback.
        if(externalFilesDir == "")
            return new StringBuilder(decodeString(encodedBytes[25], encodedBytes[25] | 21, -encodedBytes[15])).append(getPackageName()).append(decodeString(28, encodedBytes[29], -encodedBytes[15])).toString();
        return externalFilesDir;
    }

    public String getInternalDataDir() {
        if(internalDataDir == "")
            return new StringBuilder(decodeString(38, encodedBytes[60], -encodedBytes[15])).append(getPackageName()).append(decodeString(cipherKey & 0xbf, encodedBytes[25], -encodedBytes[15])).toString();
        return internalDataDir;
    }

    public String getPublicStorageDir() {
        if(publicStorageDir == "")
            return decodeString(95, 30, -encodedBytes[15]);
        return publicStorageDir;
    }

    // Decodes an obfuscated string from encodedBytes.
    private static String decodeString(int start, int length, int offset)
    {
        byte[] source = encodedBytes;
        int index = 99 - start;
        int value = 110 - offset;
        int pos = 0;
        int size = length + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        if ( source == null ) {
            value += -index;
            index += 1;
        }

        while ( true )
        {
            out[pos] = (byte) value;
            if ( pos == last )
            {
                return new String(out, 0);
            }
            int delta = -source[index];
            pos += 1;
            index += 1;
            value += delta;
        }
    }
}
