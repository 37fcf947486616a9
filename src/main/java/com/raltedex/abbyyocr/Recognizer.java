/*
 * Java side of an OCR engine in the ocrengine native library. The public methods forward setup,
 * recognition and teardown to native methods and return the native status codes unchanged. Results
 * come in through addResult and addZone: addResult appends to this instance's result list, and
 * addZone appends to a static zone list shared by all instances. notifyListener passes progress to
 * the listener given most recently. Starting a recognition sets recInProgress and swaps in an
 * empty result list, and callers read both through isRecognizing and getResults.
 */
package com.raltedex.abbyyocr;

import android.app.Activity;
import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.StoragePaths;
import app.ui.TextRegion;

public class Recognizer implements Serializable {

	// /////// recognition //////////

	// variables
	private static final int RESERVED = 1;
	private static int seedValue=162;
	private static final byte[] encodedTable = { 106, 102, -59, 13, -51, 1, 1,
		11, -10, 72, 3, 4, -19, 4, 14, 16, -11, 71, -8, 6, 67, -55,
		-6, 4, 14, -6, 3, 74, -59, 12, -9, 19, -14, 7, -3, 13, 19,
		-2, 6, -9, 17, 8, 1, 3, -9, -74, 61, 30, 4, -1, -59, 60, 16,
		-1, -59, 60, 16, -1, -59, 60, 16, -1, -59, 60, 16, -1, -59,
		-58, 3, -2, 73, -64, 19, 5, 6, -13, 18, 57, -14, -41, 14,
		-10, 7, 10, 9, 57, -49, 7, -15, 23, 54 };
	/**
	 * Static fields initialise in textual order. So encodedTable must come before these two, and
	 * both must come before the static block that builds sdkInfo from them.
	 */
	public static String configPath = decodeString(encodedTable[47], encodedTable[31], encodedTable[77]);
	public static String dataDirName = decodeString(encodedTable[47] + 1, encodedTable[5] - 1, -encodedTable[86]);
	public static String sdkInfo;
	/**
	 * Replaced by startEngine and by each recognition call, so notifyListener reports to whichever
	 * listener was set last.
	 */
	ProgressListener listener = null;
	Activity activity = null;
	/**
	 * Volatile, so other threads see the new list that each recognition call swaps in.
	 */
	volatile List<TextRegion> recResults = null;
	volatile boolean recInProgress = false;
	static boolean initialized = false;
	static final Object lock = new Object();

	static {
		// The engine's native methods.
		System.loadLibrary("ocrengine");
		int mixedKey = encodedTable[73] | 0x10;
		// configPath and dataDirName already hold their values here, because they are declared
		// above this block.
		sdkInfo = decodeString(encodedTable[73], encodedTable[10], encodedTable[10] - 3) + dataDirName
				+ decodeString(encodedTable[73], mixedKey, mixedKey | 0x2a) + configPath;
	}

	/**
	 * Native entry points. The public wrappers below pass their results through unchanged.
	 */
	native private int InitSDK(String licPath, String inLicPassword,
			String inPublicStoragePath, String inExternalFilePath,
			String inInterPath);

	native private int ReleaseEngine(String zoneData, String inRegionKey,
			String inTemplateName, String inPrivateLicensePath, int inProductId,
			int inStringCodePage);

	native private void QuitSDK();

	/**
	 * startEngine passes the whole-page flag in the inProductId slot and the product id in the
	 * inStringCodePage slot.
	 */
	native private int IntializeEngine(String zoneData, String inRegionKey,
			String inTemplateName, String inPrivateLicensePath, int inProductId,
			int inStringCodePage);

	native private int RecZone(int desiredZone);

	native private int RecWhole();

	native private int GetZoneCount();

	native private String ErrorInfo(int inCode);

	static private final String pendingError = null;

	//for zone manager
	public static volatile List<Zone> zones = new ArrayList<Zone>();
	public static volatile List<Zone> zoneCache = new ArrayList<Zone>();
	public static volatile List<Zone> pendingZones = new ArrayList<Zone>();

	// decodes a string from encodedTable
	private static String decodeString(int key, int length, int position) {
		byte[] table = encodedTable;
		int value = (key * 2) + 37;
		int index1 = 67 - position;
		int index0 = 0;
		// The output holds 28 minus length bytes, so length must stay below 28. Table reads start
		// at index 67 minus position and advance one entry per byte after the first.
		byte strBuffer[] = new byte[28 - length];
		int lastIndex = strBuffer.length - 1;
		if (table == null) {
			int previous = index1;
			index1++;
			value = previous + -value + 4;
		}
		while (true) {
			strBuffer[index0] = (byte) value;
			if (index0++ == lastIndex)
				return new String(strBuffer, 0);
			value = value + -table[index1++] + 4;
		}
	}

	//variables end

	//methods

	//constructor
	public Recognizer() {

	}

	/**
	 * Keeps the activity, then gives the native setup the two string arguments plus three
	 * directories taken from StoragePaths.
	 */
	public int initialize(Activity activity,String licensePath, String dllPath) {
		this.activity = activity;
		StoragePaths paths = new StoragePaths(activity);
		return InitSDK(licensePath,dllPath,paths.getPublicStorageDir(),paths.getExternalFilesDir(),paths.getInternalDataDir());
	}

	public void release() {
		QuitSDK();
	}
	
	public int startEngine(String zoneData,String inRegionKey,String inTemplateName,String inPrivateLicensePath,boolean isWholePage,ProgressListener listener,int inProductId) {
		this.listener = listener;
		// The flag becomes 1 or 0, and any product id of zero or less becomes 0; for example, -3
		// is sent as 0.
		int wholePage = isWholePage ? 1 : 0;
		int productId = inProductId > 0 ? inProductId : 0;
		return IntializeEngine(zoneData, inRegionKey, inTemplateName, inPrivateLicensePath, wholePage, productId);
	}
	
	public int recognizeZone(String inRegionKey,String inTemplateName,ProgressListener listener,int desiredZone) {
		this.recInProgress = true;
		this.listener = listener;
		// A fresh empty list is set before the native call, so results from an earlier run are
		// dropped and addResult has a list to append to.
		this.recResults = new ArrayList<TextRegion>();
		return RecZone(desiredZone);
	}
	
	public int recognizeWhole(String inRegionKey,String inTemplateName,ProgressListener listener,int inProductId) {
		this.recInProgress = true;
		this.listener = listener;
		this.recResults = new ArrayList<TextRegion>();
		return RecWhole();
	}

	public String getErrorInfo(int code) {
		return ErrorInfo(code);
	}
	
	public int getZoneCount() {
		return GetZoneCount();
	}

	/**
	 * Does nothing when no listener has been set.
	 */
	public void notifyListener(int code, String message) { if(this.listener != null) {this.listener.onMessage(code, message);}}

	public void addResult(int lineIndex,int marginTop,int marginLeft,int width,int height,String text,int posture) {
		
		String.format(decodeString(encodedTable[5] - 1, encodedTable[73], encodedTable[89] - 1), text, lineIndex, marginTop, marginLeft, width, height);

		TextRegion region = new TextRegion();
		// The fields are filled as written: marginTop takes lineIndex and marginLeft takes
		// posture. text keeps only its first character, so an empty text makes substring throw.
		region.marginTop = lineIndex;
		region.text = text.substring(0,1);
		region.lineIndex = lineIndex;
		region.top = marginTop;
		region.left = marginLeft;
		region.width = width;
		region.height = height;
		region.marginLeft = posture;
		// Needs an earlier recognizeZone or recognizeWhole; otherwise recResults is null and the
		// add fails.
		this.recResults.add(region);
		// Every result clears the flag, so isRecognizing turns false after the first result
		// arrives, not the last.
		this.recInProgress = false;
	}
	
	public static volatile int lastZoneWidth = 0;
	public static volatile int lastZoneHeight = 0;

	public void addZone(int lineIndex,int marginTop,int marginLeft,int width,int height,int posture,int zoneCount,int textScale) {
		// The two statics take the zoneCount and textScale arguments. The Zone gets marginTop and
		// marginLeft as its left and top, and width and height as its right and bottom.
		lastZoneWidth = zoneCount;
		lastZoneHeight = textScale;

		Recognizer.Zone qz = new Recognizer.Zone(lineIndex, marginTop, marginLeft, width, height);
		// Volatile covers only the list reference; the adds go to a plain ArrayList shared by all
		// instances.
		Recognizer.zones.add(qz);
	}
	
	public boolean isRecognizing() { return this.recInProgress;	}

	/**
	 * Returns the live list, which is null before the first recognition call.
	 */
	public List<TextRegion> getResults() { return this.recResults; }
	
	//methods end
	
	//nested classes
	public static class Zone {
			public int index = 0;
			public Rect bounds = new Rect();
			public Zone() {}
			/**
			 * Copies the four edges straight into bounds, with no check that left ≤ right or top ≤
			 * bottom.
			 */
			public Zone(int index, int left, int top, int right, int bottom) {
				this.index = index;
				this.bounds.left = left; this.bounds.top = top;
				this.bounds.right = right; this.bounds.bottom = bottom;
			}
		}

		public interface ProgressListener {
			public void onMessage(int code, String body);
		}

		/**
		 * What a recognition task reports: the first result ready (onBegin), a skipped zone
		 * (onBeginWith), a zone's results (onEndWith), a zone that failed (onCancelWith), no
		 * result at all (onCancel), and the end of the task (onFinished).
		 */
		public interface Listener {
			public void onBegin();
			public void onBeginWith(List<TextRegion> results, int first, int second);
			public void onFinished();
			public void onEndWith(List<TextRegion> results, int first, int second);
			public void onCancel();
			public void onCancelWith(List<TextRegion> results, int first, int second);
		}

		public static class Result {
			public String errorMessage;
			public String text;
		}

		public static class CodeMessage {
			public int code;
			public String message;
		}
		
		//nested classes end
	//////////////////////////////end of recognition ////////////////////////

}
