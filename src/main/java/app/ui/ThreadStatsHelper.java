package app.ui;

import android.net.TrafficStats;

import java.net.Socket;
import java.net.SocketException;

/**
 * Thin wrappers over TrafficStats. Tags belong to the calling thread, so setting or clearing one
 * affects only that thread's later traffic.
 */
class ThreadStatsHelper {

	/**
	 * Clears the accounting tag of the current thread.
	 */
	public static void clearThreadStatsTag() {
		TrafficStats.clearThreadStatsTag();
	}

	public static int getThreadStatsTag() {
		return TrafficStats.getThreadStatsTag();
	}

	/**
	 * Increment count of network operations performed under the accounting tag
	 * currently active on the calling thread.
	 */
	public static void incrementOperationCount(int operationCount) {
		TrafficStats.incrementOperationCount(operationCount);
	}

	/**
	 * Increment count of network operations performed under the given accounting
	 * tag.
	 */
	public static void incrementOperationCount(int tag, int operationCount) {
		TrafficStats.incrementOperationCount(tag, operationCount);
	}

	public static void setThreadStatsTag(int tag) {
		TrafficStats.setThreadStatsTag(tag);
	}

	/**
	 * Tags the socket with the accounting tag of the current thread.
	 */

	public static void tagSocket(java.net.Socket socket) throws SocketException {
		// The thread's tag is read at call time, so set it before tagging the socket.
		TrafficStats.tagSocket(socket);
	}

	public static void untagSocket(java.net.Socket socket)
			throws SocketException {
		// Removes the tag so later traffic on this socket is no longer attributed to it.
		TrafficStats.untagSocket(socket);
	}

}
