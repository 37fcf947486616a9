package app.ui;

import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FileUtils {
	private static final String TAG = "FileUtils";
	

	/**
	 * Returns false after printing the trace if anything fails. The target is created first, and
	 * FileOutputStream then truncates it.
	 */
	public static boolean copyAsset(AssetManager assetManager,
			String fromAssetPath, String toPath) {
		try {
			InputStream in = assetManager.open(fromAssetPath);
			new File(toPath).createNewFile();
			OutputStream out = new FileOutputStream(toPath);
			copyStream(in, out);
			in.close();
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static boolean copyFile(String fromFile, String toFile) {
		
		File source = new File(fromFile);
		
		try {
			InputStream in = new BufferedInputStream(new FileInputStream(source) );
			new File(toFile).createNewFile();
			OutputStream out = new FileOutputStream(toFile);
			copyStream(in, out);
			in.close();
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	
	
	
	/**
	 * Copies in 1 KB chunks until end of stream. Neither stream is closed here, because the caller
	 * owns both.
	 */
	private static void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
	
	/**
	 * Lists the contents of a sub-directory of the public directory in external
	 * storage.
	 * 
	 * @param type
	 *            The type of the public directory.
	 * @param subDir
	 *            The name of the subdirectory.
	 * @return The contents of the sub-directory of the public directory, or
	 *         null if it does not exist.
	 */
	public static File[] listFilesInPublicDirectory(String type, String subDir) {

		// Stays null when the directory does not exist or listFiles throws. listFiles itself also
		// returns null for a path that is not a directory.
		File []fileList = null;
		File publicDir = Environment.getExternalStoragePublicDirectory(type);
		File appDir = new File(publicDir, subDir);
		if(appDir.exists()) {
			try {
				fileList = appDir.listFiles();
			} catch (Exception e) {}
		}
		
		return fileList;
		
	}
	
	/*
	 * 
	 * Takes an array of files and keeps only
	 * the directories whose length is greater than zero
	 * 
	 * 
	 * @param inList
	 * 
	 * @return outList
	 */
	public static File[] filterNonEmptyDirs(File []inList) {
		List<File> list = new ArrayList<File>();
		// inList must not be null. For a directory, length() is whatever the file system reports,
		// not its entry count.
		for(File toFilter:inList) {
			if(toFilter.isDirectory() && toFilter.length() > 0) {
				list.add(toFilter);
			}
		}
		
		File outList[] = new File[list.size()];
		for(int i =0 ; i < list.size();i++) {
			outList[i] = list.get(i);
		}

		return outList;

	}
	
	/**
	 * An array of names ending in a number is passed in.
	 * <p>
	 * This method looks for the highest of these numbers and returns it.
	 * 
	 * @param inList
	 * @return the highest matching integer.
	 */
	public static int findMaxIndex(String[] inList) {

		// Collect the suffix number of every name
		List<Integer> filenameList = new ArrayList<Integer>();

		for (String filename : inList) {
			filenameList.add(parseSuffixNumber(filename));
		}
		
		// Collections.max throws NoSuchElementException for an empty array. A name without a
		// trailing number makes parseInt throw NumberFormatException.
		return Collections.max(filenameList);
	}
	
	/**
	 * Parses the number that ends a file name once its suffix is removed.
	 */
	public static int parseSuffixNumber(String filename) {
		filename = removeSuffix(filename);
		// The separator is passed to split, which treats it as a regular expression. Only the last
		// piece is parsed.
		String filenameArray[] = filename.split(decodeString(seed & 0x5e, STREAM_KEY[59], STREAM_KEY[59] | 0x31));
		return Integer.parseInt(filenameArray[filenameArray.length - 1]);
	}
	
	
	public static String removeSuffix(String listPath) {
		if (listPath == null)
			return null;
		// Cuts at the last occurrence. A name without it is returned whole, and null returns null.
		int i = listPath.lastIndexOf(decodeString(38, STREAM_KEY[59], STREAM_KEY[59]));
		if (i == -1) {
			return listPath;
		}
		return listPath.substring(0, i);
	}
	
	
	/**
	 * Key table for decodeString
	 */
private static final byte STREAM_KEY[] = new byte[] {
	0x19, 0x69, 0x6c, 0x2f, (byte) 0xfc, (byte) 0xfc, (byte) 0xfc, (byte) 0xc0, (byte) 0xf6, 0x05, (byte) 0xdb, (byte) 0xf5, 0x03, (byte) 0xed, 0x0b, (byte) 0xfd, 0x40, (byte) 0xb7, (byte) 0xf4, (byte) 0xf9, (byte) 0xf8, (byte) 0xf7, 0x3b, 0x16, (byte) 0xfc, (byte) 0xd9, (byte) 0xf9, 0x03, 0x0c, (byte) 0xdd, 0x07, (byte) 0xf9, (byte) 0xf5, (byte) 0xdb, (byte) 0xfd, 0x4a, (byte) 0xb7, (byte) 0xf4, (byte) 0xf9, (byte) 0xf8, (byte) 0xf7, 0x3b, 0x16, (byte) 0xf8, 0x08, (byte) 0xf6, (byte) 0xfe, (byte) 0xe2, 0x2a, (byte) 0xf8, 0x08, (byte) 0xf6, (byte) 0xfe, (byte) 0xe2, (byte) 0xeb, (byte) 0xf6, (byte) 0xfe, 0x0f, (byte) 0xe9, 0x00, (byte) 0xf9, (byte) 0xfb, (byte) 0xef, 
};
private static int seed=189;


/**
 * Decodes an obfuscated string from the key table.
 */
private static String decodeString(int first, int size, int start) {
	byte key[] = STREAM_KEY;
	// The output has size + 1 bytes. After the first byte, each byte is the previous value minus
	// the next key byte minus 4.
	int index = first + 4;
	int length = size + 1;
	int pos = 0;
	int value = start + 46;
	byte out[] = new byte[length];
	if (key == null) {
		value = index + -value - 4;
	}
	while (true) {
		out[pos++] = (byte)value;
		if (pos == length) {
			return new String(out, 0);
		}
		index++;
		value = value + -key[index] - 4;
	}
}


	public static String getTimestamp() {
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				decodeString(STREAM_KEY[59] - 1, STREAM_KEY[12], STREAM_KEY[12] | 0x1c));
		String dateText = dateFormat.format(new Date());
		
		SimpleDateFormat timeFormat = new SimpleDateFormat(decodeString(-STREAM_KEY[13], -STREAM_KEY[13] & 5, 54));
		String timeText = timeFormat.format(new Date());
		
		// When the first character matches, only the second character is kept.
		if(timeText.substring(0, 1).contains(decodeString(38, STREAM_KEY[59], -STREAM_KEY[46]))) {
			timeText = timeText.substring(1, 2);
		}
		
		// Construct the final name
		StringBuilder fileName = new StringBuilder(String.valueOf(dateText));
		// This is the same separator parseSuffixNumber splits on, so the two must stay in step.
		fileName.append(decodeString(seed & 0x5e, STREAM_KEY[59], STREAM_KEY[59] | 0x31));
		fileName.append(timeText);
		return fileName.toString();
	}


	/**
	 * Places the file in a timestamp-named subdirectory of the public pictures directory. Its name
	 * continues after the highest existing index. The file itself is not created here.
	 */
	public static File createImageFile() {
		
		String fileName = getTimestamp();

		// Construct the directory path
		StringBuilder dirPath = new StringBuilder();
		dirPath.append(decodeString(seed & 0x73, -STREAM_KEY[21], 34));
		dirPath.append(File.separator);
		dirPath.append(fileName);
		
		String listPath = null;
		File f = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirPath.toString());
		// list() returns null when the directory is missing. Both that case and an empty directory
		// start from the same base name.
		if(null != f.list()) {
			String[] listicle = f.list();
			if(listicle.length == 0) {
				listPath = decodeString(0+38, 5+1, 23+4);
			} else {
				// Otherwise continue after the highest index of the existing images
				listPath = decodeString(seed & 0x6e, STREAM_KEY[9], 27) + (findMaxIndex(listicle) + 1);
				Log.e(decodeString(seed & 0x56, STREAM_KEY[44], STREAM_KEY[44] | 0x10), listPath);
			}
		} else {
			listPath = decodeString(0+38, 5+1, 23+4);
			Log.e(decodeString(seed & 0x56, STREAM_KEY[44], STREAM_KEY[44] | 0x10), listPath);
		}
		
		
// If no directory exists create new directory
		if (!f.exists()) {
			try {
				f.mkdirs();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		File imageFile = null;
		try {
			imageFile = new File(f, listPath + decodeString(-STREAM_KEY[46], STREAM_KEY[12], STREAM_KEY[59]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An existing file with that name is deleted so the caller starts from a fresh path.
		if (imageFile.exists()) {
			imageFile.delete();
		}
		
		return imageFile;
	}
	
	
	/**
	 * Writes text beside a picture: the picture's path with its suffix removed, plus ".txt".
	 * Returns false when it can't be written.
	 */
	public static boolean saveText(String picturePath, String text) {
		try (OutputStream out = new FileOutputStream(removeSuffix(picturePath) + ".txt")) {
			out.write(text.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			Log.e(TAG, "text not saved", e);
			return false;
		}
	}

	/*
	 * 
	 * Takes an array of directories and removes all directories that are empty
	 * 
	 * 
	 * @param inList
	 * 
	 * @return outList
	 */
	public static List<File> pruneEmptyDirectories(File []inList) {
		// Directories with entries are kept and returned. Empty ones are deleted and left out.
		List<File> list = new ArrayList<File>();
		for(File toFilter:inList) {
			// Every entry must be a readable directory. Otherwise list() returns null and this
			// line throws NullPointerException.
			if(toFilter.list().length != 0) {
				Log.e(decodeString(seed & 0x56, STREAM_KEY[44], STREAM_KEY[44] | 0x10), decodeString(seed & 0x5e, -STREAM_KEY[8], seed & 0x60) + toFilter.getAbsoluteFile());
				list.add(toFilter);
			} else {
				Log.e(decodeString(seed & 0x56, STREAM_KEY[44], STREAM_KEY[44] | 0x10), decodeString(STREAM_KEY[9], STREAM_KEY[57]-1, STREAM_KEY[23]) + toFilter.getAbsoluteFile());
				// Delete file if it is empty
				toFilter.delete();
			}
		}

		return list;
	}
	}
