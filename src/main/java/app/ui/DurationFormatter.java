package app.ui;

import java.io.PrintWriter;

public final class DurationFormatter {

	/**
	 * Converts a duration in milliseconds into a human readable string,
	 * starting with the largest non-zero unit. For example, a duration of
	 * 1 day, 1 hour and 36 seconds would be formatted as "+1d1h0m36s0ms"
	 * (including leading '+', or '-' for negative durations). A value of zero
	 * returns just "0".
	 * 
	 * @param ms The duration in milliseconds.
	 * @param copyTo The builder to copy the formatted duration to.
	 */
	public static void appendDuration(long ms, StringBuilder copyTo) {
		// The buffer is static and shared, so formatting into it and copying out of it must happen
		// under the same lock.
		synchronized (LOCK) {
			int length = formatDuration(ms, 0);
			copyTo.append(buffer, 0, length);
		}
	}

	/**
	 * Writes a given duration to a PrintWriter using the same format as
	 * appendDuration(long, StringBuilder) but prefixing with spaces to occupy a
	 * minimum number of characters.
	 * 
	 * @param ms The duration in milliseconds.
	 * @param pw The PrintWriter to receive the formatted duration.
	 * @param fieldLen the field length
	 */
	public static void printDuration(long ms, PrintWriter pw, int fieldLen) {
		synchronized (LOCK) {
			int len = formatDuration(ms, fieldLen);
			pw.print(new String(buffer, 0, len));
		}
	}

	/**
	 * Writes a given duration to a PrintWriter using the same format as
	 * appendDuration(long, StringBuilder), without padding.
	 * 
	 * @param ms The duration in milliseconds.
	 * @param pw The PrintWriter to receive the formatted duration.
	 */
	public static void printDuration(long ms, PrintWriter pw) {
		printDuration(ms, pw, 0);
	}

	/**
	 * A now of zero is treated as unset and prints "--" instead of a duration.
	 */
	public static void printDurationSince(long now, long past, PrintWriter pw) {
		if (now == 0) {
			pw.print("--");
		} else {
			printDuration(now - past, pw, 0);
		}
	}

	/**
	 * Helper to compute the number of characters a single unit takes.
	 * 
	 * @param n the number of units
	 * @param space the number of characters of the unit letters
	 * @param sawPrev if a previous unit has been printed
	 * @param pad the minimum number of digits once a previous unit has been printed
	 * @return the width
	 */
	private static int digitWidth(int n, int space, boolean sawPrev, int pad) {
		// These width rules must match appendUnit's digit rules exactly, or the padding will not
		// line up with the characters actually written.
		if (n > 99 || (sawPrev && pad >= 3)) {
			return 3 + space;
		} else if (n > 9 || (sawPrev && pad >= 2)) {
			return 2 + space;
		} else if (sawPrev || n > 0) {
			return 1 + space;
		}
		return 0;
	}

	/**
	 * Helper to append a single unit to the buffer storage.
	 * 
	 * @param buf the character buffer
	 * @param n the integer to format
	 * @param unit the letter term of the unit
	 * @param pos the current buffer offset
	 * @param sawPrev if a previous unit has been printed
	 * @param pad the minimum number of digits once a previous unit has been printed
	 * 
	 * @return the updated offset
	 */
	private static int appendUnit(char []buf, int n, char unit, int pos, boolean sawPrev, int pad) {
		// A unit is skipped only while no larger unit has been printed and its count is zero.
		// Leading zero units vanish, but inner zeros stay, as in "+1d0h0m36s0ms".
		boolean append = sawPrev || n > 0;
		int origPos = pos;
		
		if (append) {
			
			if ((sawPrev && pad >= 3) || n > 99) {
				int d = n/100;
				buf[pos] = (char)(d+'0');
				pos++;
				n -= d*100;
			}
			
			// The origPos check forces a tens digit after a hundreds digit, so 105 prints as "105"
			// and not "15".
			if ((sawPrev && pad >= 2) || n > 9 || origPos != pos) {
				int d = n/10;
				buf[pos] = (char)(d+'0');
				pos++;
				n -= d*10;
			}
			
			buf[pos] = (char)(n+'0');
			pos++;
			buf[pos] = unit;
			pos++;
		}
		
		return pos;
	}

	private static int formatDuration(long ms, int fieldLen) {

		// The buffer grows only when the requested field is longer than its current length.
		if (buffer.length < fieldLen) {
			buffer = new char[fieldLen];
		}
		
		final char[] buf = buffer;

		// Zero prints a bare "0" with no sign or units, right-aligned by spaces. For example,
		// fieldLen 3 gives "  0".
		if (ms == 0) {
			int pos = 0;
			for (int last = fieldLen - 1; pos < last; pos++) {
				buf[pos] = ' ';
			}
			buf[pos] = '0';
			return pos + 1;
		}

		char sign;
		if (ms > 0) {
			sign = '+';
		} else {
			sign = '-';
			ms = -ms;
		}

		int millis = (int) (ms % 1000);
		int secs = (int) Math.floor(ms / 1000);

		int days = 0;
		int hours = 0;
		int mins = 0;

		if (secs >= SECONDS_PER_DAY) {
			days = secs / SECONDS_PER_DAY;
			secs -= SECONDS_PER_DAY * days;
		}

		if (secs >= SECONDS_PER_HOUR) {
			hours = secs / SECONDS_PER_HOUR;
			secs -= hours * SECONDS_PER_HOUR;
		}

		if (secs >= SECONDS_PER_MINUTE) {
			mins = secs / SECONDS_PER_MINUTE;
			secs -= mins * SECONDS_PER_MINUTE;
		}

		int pos = 0;
		
		// Widths are computed only to know how many leading spaces reach fieldLen. For 1h 2m 3s
		// 4ms with width 19, the parts are 2+3+3+5 plus 1 for the sign, which is 14, so 5 spaces
		// give "     +1h02m03s004ms".
		if (fieldLen != 0) {
			int dayWidth = digitWidth(days, 1, false, 0);
			int hourWidth = digitWidth(hours, 1, dayWidth > 0, 2);
			int minWidth = digitWidth(mins, 1, hourWidth > 0, 2);
			int secWidth = digitWidth(secs, 1, minWidth > 0, 2);
			int msecWidth = digitWidth(millis, 2, true,
					secWidth > 0 ? 3 : 0);
			int len = dayWidth + hourWidth + minWidth + secWidth
					+ msecWidth + 1;

			for (; len < fieldLen; len++) {
				buf[pos] = ' ';
				pos++;
			}
		}

		buf[pos] = sign;
		pos++;

		// Inner units are zero-padded only when a field length is given. Unpadded output uses
		// minimal digits, as in "+1h2m3s4ms".
		boolean doFrac = fieldLen != 0;

		int origPos = pos;
		pos = appendUnit(buf, days, 'd', pos, false, 0);
		pos = appendUnit(buf, hours, 'h', pos, pos != origPos, doFrac ? 2 : 0);
		pos = appendUnit(buf, mins, 'm', pos, pos != origPos, doFrac ? 2 : 0);
		pos = appendUnit(buf, secs, 's', pos, pos != origPos, doFrac ? 2 : 0);
		// Milliseconds always print, even when zero. They get three digits only in padded mode
		// after a larger unit.
		pos = appendUnit(buf, millis, 'm', pos, true, doFrac && pos != origPos ? 3 : 0);
		// appendUnit writes a single letter, so the 's' of "ms" is added here.
		buf[pos] = 's';
		pos++;

		return pos;
	}

	private DurationFormatter() {
		// utils
	}

	public static final int DEFAULT_WIDTH = 19;

	private static final int SECONDS_PER_MINUTE = 60;
	private static final int SECONDS_PER_HOUR = 60 * 60;
	private static final int SECONDS_PER_DAY = 24 * 60 * 60;

	private static final Object LOCK = new Object();

	private static char[] buffer = new char[24];

}
