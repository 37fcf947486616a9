package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Process;
import android.util.Log;
import android.view.View;

import com.raltedex.abbyyocr.Recognizer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Recognizes each zone in the background and posts highlights, errors and results to the
 * activity's UI thread.
 */
public class RecognizerFirstZoneTask extends AsyncTask implements Recognizer.ProgressListener, Serializable {

	private static final String TAG = "RecognizerFirstZoneTask";
	private static final byte[] encodedBytes = {69, 36, -94, -41, 29, 8, 22, 2, 17, 5, 27, -11, 23, -34, 45, 19, 11, 11, -16, 31, 9, 1, -7, 23, 28, 2, 37, 18, 13, 3, 9, -58, 94, 5, -69, 93, 11, -9, 27, 12, -48, -16, 15, 22, -3, 22, 18, 42, -46, 23, -3, 15, 23, -4, 89, -95, 56, -7, 32, -77, 92, -3, 8, 27, 9, 29, 8, 22, 2, 17, 5, 27, -11, 9, -58, 80, 5, 18, 13, 3, 9, -44, 6, 15, 27, 3, -20, -16, -3, 24, 12, 1, 18, -60, 80, 14, 6, 37, 18, 13, 3, 9, -58, 94, 5, -69, 92, -3, 8, 22, 2, 17, 5, 27, -11, -33, -16, 15, 22, -3, 22, 18, 42, -46, 23, -3, 15, 23, -4, 89, -95};
	private static int cipherKey = 222;

	/**
	 * Set to this process's id in the background step; stopProcess kills that process, which is
	 * the app's own process.
	 */
	static int processId = 0;
	public static double minSizeRatio;
	public static double edgeRatio;
	Recognizer recognizer;
	boolean resultPosted;
	boolean cancelled;
	Activity activity;
	String dataPath;
	int currentZone;
	int zoneCount;
	Recognizer.Listener listener;
	public RecognizerFirstZoneTask(Activity activity) {
		super();
		dataPath = decodeString(encodedBytes[21] - 1, encodedBytes[20], encodedBytes[20] | 16);
		currentZone = 0;
		zoneCount = 0;
		resultPosted = false;
		recognizer = new Recognizer();
		// zoneCount is taken once here, so zones added after construction are not iterated.
		zoneCount = recognizer.getZoneCount();
		this.activity = activity;
	}
	public void setListener(Recognizer.Listener listener) {
		this.listener = listener;
	}

	private boolean initEngine(Recognizer.Result result) {
		int retCode;
		// A nonzero return code is an error; its message is written into result and the text is
		// cleared.
		retCode = recognizer.initialize(activity, OcrLanguageData.LANGUAGE_ID, OcrLanguageData.DATA_DIR);
		if (retCode != 0) {
			result.errorMessage = String.format(decodeString(-encodedBytes[81], 71, -encodedBytes[53]), retCode, recognizer.getErrorInfo(retCode));
			result.text = "";
			return false;
		}
		result.errorMessage = "";

		return true;
	}
	private void releaseEngine() {
		recognizer.release();
	}
	private boolean recognizeZone(Recognizer.Result result, String imagePath, String outputPath, int iZone) {
		int retCode;
		retCode = recognizer.recognizeZone(imagePath, outputPath, this, iZone);
		if (retCode != 0) {
			result.errorMessage = String.format(decodeString(-encodedBytes[81], encodedBytes[21] - 1, encodedBytes[21] - 1), retCode, recognizer.getErrorInfo(retCode));
			result.text = "";
			return false;
		} else {
			result.errorMessage = "";
			return true;
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Params must really be a String[]; any other array type throws ClassCastException. The
		// paths actually passed to recognizeZone are the empty locals, not these params.
		return recognizeZones((String[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		notifyResult((Recognizer.Result) result);
	}
	@Override
	protected void onPreExecute() {
		resultPosted = false;
		// These ratios are static, so setupZoneOverlay uses the values set here; calling it before
		// the first run reads 0.0.
		edgeRatio = 0.15;
		minSizeRatio = 0.005;
		int minHeight = (int) (Recognizer.lastZoneHeight * minSizeRatio);
		int minWidth = (int) (Recognizer.lastZoneWidth * minSizeRatio);
		int centerLimit = (int) (Recognizer.lastZoneWidth * edgeRatio);
		// A zone is skipped if it lies wholly within the outer 15% of the width or is under 0.5%
		// of the height or width. Example: width 1000 gives a 150 px edge band and a 5 px minimum
		// width.
		for (Recognizer.Zone r : Recognizer.zones) {
			if (r.bounds.right < centerLimit || r.bounds.left > Recognizer.lastZoneWidth - centerLimit
					|| r.bounds.height() < minHeight || r.bounds.width() < minWidth)
				 Recognizer.zoneCache.add(r);
			else
				 Recognizer.pendingZones.add(r);
		}
		// Start above any expected coordinate so the first active zone is always logged; a new
		// line is logged each time a smaller left edge appears.
		int debugInfo = 9999;
		for (Recognizer.Zone zone : Recognizer.pendingZones) {
			if (zone.bounds.left < debugInfo) {
				debugInfo = zone.bounds.left;
				DebugLog.logMessage(decodeString(encodedBytes[26], encodedBytes[42], encodedBytes[24]) + debugInfo);
			}
		}
	}
	protected void notifyResult(Recognizer.Result result) {
		// Calls the base onPostExecute directly, so this class's override is not re-entered.
		super.onPostExecute(result);
		if (listener != null) {
			listener.onFinished();
		}
	}
	protected Recognizer.Result recognizeZones(String... params) {
		processId = Process.myPid();
		Recognizer.Result result = new Recognizer.Result();
		boolean isError = false;
		String outputPath = "";
		String imagePath = "";
		if (initEngine(result)) {
			// Zones are matched by index against zoneCache, so a skipped zone is highlighted
			// instead of recognized.
			for (int iZone = 0; iZone < zoneCount; iZone++) {
				boolean unrecognized = false;
				for (Recognizer.Zone z : Recognizer.zoneCache) {
					if (z.index == iZone) {
						unrecognized = true;
						break;
					}
				}
				if (unrecognized) {
					activity.runOnUiThread(new HighlightZoneRunnable(this, iZone));
					continue;
				}
				isError = !recognizeZone(result, imagePath, outputPath, iZone);
				if (isError) {
					byte code = encodedBytes[58];
					Log.e("", decodeString(code, code, encodedBytes[8]));
					if (null != listener)
						activity.runOnUiThread(new ZoneErrorRunnable(this, iZone));
					// A failed zone does not stop the loop; later zones are still tried and result
					// keeps the last error.
					continue;
				}
				// Polls every 10 ms until the engine is idle before reading results; an interrupt
				// is logged and polling continues.
				while (recognizer.isRecognizing()) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				List<TextRegion> regions = recognizer.getResults();
				if (listener != null)
					activity.runOnUiThread(new PostResultRunnable(this, regions, iZone));
				// NotifyDoneRunnable is posted only for the first recognized zone; later zones
				// post results only.
				if (!resultPosted && listener != null) {
					activity.runOnUiThread(new NotifyDoneRunnable(this));
				}
				resultPosted = true;
			}
		}
		// The engine is released even when init failed.
		releaseEngine();
		// FinishRunnable is posted only when no zone produced a result.
		if (!resultPosted && listener != null)
			activity.runOnUiThread(new FinishRunnable(this));
		return result;
	}
	@Deprecated
	List<TextRegion> readFile(File file) {
		TextFileParser parser = new TextFileParser(activity);
		String content = parser.readContent(file.getAbsolutePath());
		List<String> value = parser.splitLines(content);
		return parser.toRegions(value);
	}

	@Override
	public void onMessage(int iZone, String outputPath) {

	}
	public static void setupZoneOverlay(Activity activity) {
		View view = activity.findViewById(ResourceIds2.PREVIEW_VIEW_ID);
		if (view != null) {
			// Adds the two edge bands as skipped zones, so each call appends two more entries.
			Recognizer.Zone r1 = new Recognizer.Zone(0, 0, 0, (int) (Recognizer.lastZoneWidth * RecognizerFirstZoneTask.edgeRatio), Recognizer.lastZoneHeight);
			Recognizer.Zone r2 = new Recognizer.Zone(0, Recognizer.lastZoneWidth - (int) (Recognizer.lastZoneWidth * RecognizerFirstZoneTask.edgeRatio), 0, Recognizer.lastZoneWidth, Recognizer.lastZoneHeight);

			Recognizer.zoneCache.add(r1);
			Recognizer.zoneCache.add(r2);
			List<Rect> rectangles = new ArrayList<Rect>();
			List<Rect> rectangles2 = new ArrayList<Rect>();
			for (Recognizer.Zone r : Recognizer.pendingZones) {
				rectangles.add(r.bounds);
			}
			for (Recognizer.Zone r : Recognizer.zoneCache) {
				rectangles2.add(r.bounds);
			}
			// Assumes the view with ZOOM_VIEW_ID is a ZoomImageView; anything else throws
			// ClassCastException.
			ZoomImageView zoomView = (ZoomImageView) view;
			zoomView.setRectanglesToDraw(rectangles);
			zoomView.setRectangles2ToDraw(rectangles2);
			DebugLog.logMessage(decodeString(-encodedBytes[48], -encodedBytes[3], encodedBytes[89] + 1));
		}
	}

	public void stopProcess() {
		if (0 != processId) {
			Process.killProcess(processId);
		}
	}
	// Decodes an obfuscated string from encodedBytes.
	private static String decodeString(int start, int offset, int length)
	{
		int index = 97 - offset;
		byte[] source = encodedBytes;
		int size = 35 - length;
		int value = 114 - start;
		int pos = -1;
		byte[] out = new byte[size];
		int last = size - 1;
		if ( source == null )
		{
			int next = ( index + value ) - 10;
			index += 1;
			value = next;
		}

		while ( true )
		{
			pos += 1;
			out[pos] = (byte) value;
			if ( pos == last )
			{
				return new String(out, 0);
			}
			int delta = source[index];
			index += 1;
			value += delta - 10;
		}
	}
}
