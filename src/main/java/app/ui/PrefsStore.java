package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;

import java.io.Serializable;

public class PrefsStore implements Serializable {
    public static final String MODEL_NAME = "EK-GC200";
	private static final String TAG = "PreferenceManager";
    
    private static final byte[] ENCODED_DATA = new byte[]{78, -126, -70, -22, 6, -6, -1, 12, 9, -16, 22, -8, 9, 2, -9, 18, 16, -16, -8, 16, -4, 17, -17, 9, 1, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -26, 16, 6, -11, 4, 16, 16, -8, -9, 4, -3, 11, 6, -6, 17, 3, 15, 0, 6, 6, 16, -15, 5, -8, 4, 17, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -26, 16, 6, -11, 4, 16, 16, -25, 15, 0, 6, 6, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -8, -12, 22, -1, 14, -9, -7, 20, -18, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -9, 0, -8, 3, 1, 8, 26, -16, -8, 16, -4, 17, -17, 9, 1, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -13, -9, 18, 16, -9, 0, -8, 3, 2, 27, 16, -12, 21, 0, 10, -35, 21, 18, 3, -8, 8, -4, 15, 9, -27, 29, -1, -14, 1, 3, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -26, 2, 5, 11, -1, 14, 0, 9, -4, -7, 30, -25, 15, 0, 6, 6, -10, -1, 6, 8, 8, -4, 27, -15, 5, -8, 4, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -26, 19, -6, 1, 4, 15, -3, -6, 17, 3, 1, -14, 32, -25, 1, 15, -5, 16, -14, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -20, 4, 1, 4, 7, 0, 1, 4, 15, 14, -25, 15, 0, 6, 6, 14, 9, -16, 13, -4, 29, -8, -16, 4, 32, -13, 6, 16, -14, 4, 8, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -8, -12, 22, -1, 14, -25, 15, 0, 6, 6, 12, -10, 4, 13, -4, 29, -24, 4, 17, -5, -3, 21, 15, 1, -60, 62, 13, 3, -7, 13, 4, -67, 66, -5, 16, -12, 21, 0, 10, -3, -11, 18, 3, -8, 8, -4, 15, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -9, 0, -8, 3, 1, 8, 26, -6, -4, 0, 12, -5, -5, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -9, 0, -8, 3, 1, 8, 26, -10, -14, 22, -12, -1, 8, -2, 7, 11, -5, 21, -2, -8, 3, 1, 5, -10, 4, 2, 16, -10, 12, -8, 5, 29, -17, -3, 23, 9, -9, 0, -8, 3, 1, 8, 26, -6, -4, -3, -3, 5, 29, -19, 8, -7, 4, 22, 37, -10, 4, 2, 16, -10, 12, -8, 5, -21, 23, 16, -10, 9, 1, 16};
    private static int KEY = 227;
    
    public static void saveSettings(Context context, LayoutConfig config) {
    	Context mContext = null;
		try {
			mContext = context.createPackageContext(decryptString(ENCODED_DATA[15], 120, ENCODED_DATA[56]), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Without the settings app there is nowhere to save, as loadSettings then gives defaults.
		if (mContext == null) {
			return;
		}
    	SharedPreferences sharedPreference = mContext.getSharedPreferences(decryptString(ENCODED_DATA[279], 296, ENCODED_DATA[10]), Context.MODE_MULTI_PROCESS | Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE);
    	SharedPreferences.Editor mEditor = sharedPreference.edit();
        
		mEditor.putInt(decryptString(ENCODED_DATA[16], ENCODED_DATA[16] | 0x163, ENCODED_DATA[243]), config.sizeLimit);
		mEditor.putInt(decryptString(ENCODED_DATA[37], 275, ENCODED_DATA[243]), config.colorFill);
		mEditor.putInt(decryptString(ENCODED_DATA[21], 156, ENCODED_DATA[243]), config.colorText);
		mEditor.putInt(decryptString(ENCODED_DATA[243], 397, ENCODED_DATA[243]), config.colorStroke);
		mEditor.putInt(decryptString(ENCODED_DATA[10], 201, ENCODED_DATA[243]), config.colorAccent);
		mEditor.putInt(decryptString(ENCODED_DATA[54], ENCODED_DATA[54] | 0x194, ENCODED_DATA[254]), config.threshold);
		mEditor.putInt(decryptString(ENCODED_DATA[10], 348, ENCODED_DATA[243]), config.padding);
		mEditor.putInt(decryptString(ENCODED_DATA[15], 68, ENCODED_DATA[243]), config.columns);
		mEditor.putInt(decryptString(-ENCODED_DATA[86], ENCODED_DATA[254], ENCODED_DATA[243]), config.margin);
		mEditor.putInt(decryptString(ENCODED_DATA[112], ENCODED_DATA[112] | 0x4b, ENCODED_DATA[243]), config.radius);
		mEditor.putInt(decryptString(ENCODED_DATA[37], 437, ENCODED_DATA[243]), config.rows);
		mEditor.putInt(decryptString(ENCODED_DATA[27], ENCODED_DATA[27] | 0xf1, ENCODED_DATA[21]), config.gridMode);
		mEditor.putInt(decryptString(ENCODED_DATA[27], 448, ENCODED_DATA[112]), config.offsetX);
		mEditor.putInt(decryptString(ENCODED_DATA[13], ENCODED_DATA[13] | 0xd0, ENCODED_DATA[109]), config.hideNav);
		mEditor.putInt(decryptString(ENCODED_DATA[54], 458, ENCODED_DATA[112]), config.hideStatus);
		mEditor.putInt(decryptString(ENCODED_DATA[27], 43, ENCODED_DATA[10]), config.showHint);
		mEditor.putInt(decryptString(ENCODED_DATA[8], 172, ENCODED_DATA[254]-1), config.tapMode);
		mEditor.putInt(decryptString(ENCODED_DATA[25], 132, ENCODED_DATA[211]), config.offsetY);
		mEditor.putInt(decryptString(ENCODED_DATA[16], ENCODED_DATA[16] | 0x12f, ENCODED_DATA[243]), config.flag);
		mEditor.putInt(decryptString(ENCODED_DATA[21], 234, ENCODED_DATA[243]), config.alphaLevel);
		
        mEditor.commit();
    }
    
    public static LayoutConfig loadSettings(Context context) {
    	LayoutConfig config = new LayoutConfig();
    	Context mContext = null;
		try {
			mContext = context.createPackageContext(decryptString(ENCODED_DATA[15], 120, ENCODED_DATA[56]), Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (mContext == null) {
	    	config.colorFill = Color.BLACK;
	    	config.colorStroke = Color.GRAY;
	    	config.colorAccent = Color.BLUE;
	    	config.padding = 0;
	    	config.columns = 3;
	    	config.margin = 0;
	    	config.radius = 10;
	    	config.sizeLimit = 100;
	    	config.colorText = Color.WHITE;
	    	config.rows = 2;
	    	config.gridMode = 1;
	    	config.offsetX = 0;
	    	config.hideNav = 0;
	    	config.threshold = -9999;
	    	config.hideStatus = ActivityUtils.isModelMatch1() ? 1 : 0;
	    	config.showHint = 1;
	    	config.tapMode = 1;
	    	config.offsetY = 0;
	    	config.flag = 1;
	    	config.alphaLevel = 255;
	    	return config;
		}
        SharedPreferences sharedPreference = mContext.getSharedPreferences(decryptString(ENCODED_DATA[279], 296, ENCODED_DATA[10]), Context.MODE_MULTI_PROCESS | Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE);
        
        config.colorFill = sharedPreference.getInt(decryptString(ENCODED_DATA[37], 275, ENCODED_DATA[243]), Color.BLACK);
        config.colorStroke = sharedPreference.getInt(decryptString(ENCODED_DATA[243], 397, ENCODED_DATA[243]), Color.GRAY);
        config.colorAccent = sharedPreference.getInt(decryptString(ENCODED_DATA[10], 201, ENCODED_DATA[243]), Color.BLUE);
        config.padding = sharedPreference.getInt(decryptString(ENCODED_DATA[10], 348, ENCODED_DATA[243]), 0);
        config.columns = sharedPreference.getInt(decryptString(ENCODED_DATA[15], 68, ENCODED_DATA[243]), 3);
        config.margin = sharedPreference.getInt(decryptString(-ENCODED_DATA[86], ENCODED_DATA[254], ENCODED_DATA[243]), 0);
        config.radius = sharedPreference.getInt(decryptString(ENCODED_DATA[112], ENCODED_DATA[112] | 0x4b, ENCODED_DATA[243]), 10);   
        config.sizeLimit = sharedPreference.getInt(decryptString(ENCODED_DATA[16], ENCODED_DATA[16] | 0x163, ENCODED_DATA[243]), 100);
        config.colorText = sharedPreference.getInt(decryptString(ENCODED_DATA[21], 156, ENCODED_DATA[243]), Color.WHITE);
        config.rows = sharedPreference.getInt(decryptString(ENCODED_DATA[37], 437, ENCODED_DATA[243]), 2);
        config.gridMode = sharedPreference.getInt(decryptString(ENCODED_DATA[27], ENCODED_DATA[27] | 0xf1, ENCODED_DATA[21]), 1);
        config.offsetX = sharedPreference.getInt(decryptString(ENCODED_DATA[27], 448, ENCODED_DATA[112]), 0);
        
        config.hideNav = sharedPreference.getInt(decryptString(ENCODED_DATA[13], ENCODED_DATA[13] | 0xd0, ENCODED_DATA[109]), AquosUtils.isSharp() ? 1 : 0);
        config.threshold = sharedPreference.getInt(decryptString(ENCODED_DATA[54], ENCODED_DATA[54] | 0x194, ENCODED_DATA[254]), -9999);
        config.hideStatus = sharedPreference.getInt(decryptString(ENCODED_DATA[54], 458, ENCODED_DATA[112]), ActivityUtils.isModelMatch1() ? 1 : 0);
        
        config.showHint = sharedPreference.getInt(decryptString(ENCODED_DATA[27], 43, ENCODED_DATA[10]), 1);
        config.tapMode = sharedPreference.getInt(decryptString(ENCODED_DATA[8], 172, ENCODED_DATA[254]-1), 1);
                
        config.offsetY = sharedPreference.getInt(decryptString(ENCODED_DATA[25], 132, ENCODED_DATA[211]), 0);
        config.flag = sharedPreference.getInt(decryptString(ENCODED_DATA[16], ENCODED_DATA[16] | 0x12f, ENCODED_DATA[243]), 1);
        config.alphaLevel = sharedPreference.getInt(decryptString(ENCODED_DATA[21], 234, ENCODED_DATA[243]), 255);
        return config;
    }
    
    // Decodes a string from the delta-encoded ENCODED_DATA table.
    private static String decryptString(int length, int offset, int seed) {
        int index = 462 - offset;
        int value = 99 - seed;
        int pos = -1;
        byte[] data = ENCODED_DATA;
        int size = length + 8;
        byte[] out = new byte[size];
        int last = size - 1;
        if (data == null) {
            int start = index;
            index++;
            value = start + last - 3;
        }

        while(true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }

            byte delta = data[index];
            index++;
            value = value + delta - 3;
        }
    }
}
