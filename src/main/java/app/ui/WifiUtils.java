/*
 * Wi-Fi and connectivity helpers around ConnectivityManager and WifiManager: status checks,
 * reading the current SSID, enabling Wi-Fi with a bounded wait, removing or finding saved
 * networks, matching scan results, and logging configured networks and scan results for diagnosis.
 * System service names, log tags and log messages are rebuilt at run time by decodeString from the
 * ENCRYPTED_DATA delta table, with table entries and scrambleKey as arguments, so editing the
 * table or the key changes every such string. Most logging goes out at error level.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

public class WifiUtils {

    private static final String TAG = "RaltedexWifiUtilities";

    public static boolean isNetworkConnected(Activity activity)
    {
        // The service name comes from decodeString, and the cast needs it to name a service whose
        // object is a ConnectivityManager; a null manager and a missing active network both count
        // as not connected.
        int serviceKey = scrambleKey & 0x3D;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(
                decodeString(serviceKey, serviceKey & 0x77, 0x108));
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) return false;
        return info.isConnected();
    }

    /**
     * Unlike isNetworkConnected, this has no null check on the service. A device without Wi-Fi has
     * no Wi-Fi network info and is not connected.
     */
    public static boolean isWifiNetworkConnected(Context context)
    {
        int serviceKey = scrambleKey & 0x3D;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                decodeString(serviceKey, serviceKey & 0x77, 0x108));
        // Only the Wi-Fi transport is checked, so a device on mobile data returns false here while
        // isNetworkConnected returns true.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static String getCurrentSsid(Activity activity)
    {
        // Null means either Wi-Fi is not connected or no WifiManager is available; Android returns
        // the SSID of a UTF-8 network in double quotes, which is the form findNetworkId also
        // accepts.
        if (!isWifiNetworkConnected(activity)) return null;
        WifiManager wifiManager = getWifiManager(activity);
        if (wifiManager == null) return null;
        return wifiManager.getConnectionInfo().getSSID();
    }

    public static WifiManager getWifiManager(Context context)
    {
        // The three arguments are fixed entries of ENCRYPTED_DATA, the same ones diagnoseWifi and
        // getMacAddress pass, so all three sites decode the same service name; getSystemService
        // may return null.
        return (WifiManager) context.getSystemService(
                decodeString(ENCRYPTED_DATA[230] ,
                        ENCRYPTED_DATA[6] ,
                        ENCRYPTED_DATA[6]));
    }

    public static boolean isWifiEnabled(Activity activity)
    {
        return getWifiManager(activity).isWifiEnabled();
    }

    public static void enableWifi(Context context) {
        enableWifi(getWifiManager(context));
    }

    public static void enableWifi(WifiManager wifiManager) {
        String LOG_TAG = decodeString(ENCRYPTED_DATA[196] , ENCRYPTED_DATA[245] , 124);
        // Nothing happens when Wi-Fi is already on; otherwise a refused enable request logs a
        // warning and returns without waiting.
        if (wifiManager.isWifiEnabled()) {
        } else {
            Log.i(LOG_TAG, decodeString(-ENCRYPTED_DATA[290], ENCRYPTED_DATA[57] , 373));
            if (!wifiManager.setWifiEnabled(true)) {
                Log.w(LOG_TAG, decodeString(ENCRYPTED_DATA[64] ,
                        ENCRYPTED_DATA[227] ,
                        ENCRYPTED_DATA[227] | 0x102));
            } else {
                Log.i(LOG_TAG, decodeString(-ENCRYPTED_DATA[25] ,
                        ENCRYPTED_DATA[227] ,
                        ENCRYPTED_DATA[227] | 0x10E));
                // Poll until wifi reports enabled, giving up after 10 tries
                int tryCount = 0;
                // The loop checks up to 11 times, with a ThreadUtils.sleep(1000L) between checks,
                // so the caller can block for about 10 seconds and this belongs off the UI thread;
                // reaching tryCount 10 logs once and returns, and the void return gives the caller
                // no signal of which way it ended.
                while (!wifiManager.isWifiEnabled()) {
                    if (tryCount >= 10) {
                        Log.i(LOG_TAG,
                                decodeString(ENCRYPTED_DATA[44] ,
                                        ENCRYPTED_DATA[44] | 0x22,
                                        253));
                        break;
                    }
                    Log.i(LOG_TAG,
                            decodeString(ENCRYPTED_DATA[2] ,
                                    ENCRYPTED_DATA[230] ,
                                    scrambleKey - 1));
                    ThreadUtils.sleep(1000L);
                    tryCount++;
                }
            }
        }
    }

    public static boolean disconnectWifi(WifiManager wifiManager)
    {
        boolean disconnectSuccess = wifiManager.disconnect();
        if (!disconnectSuccess) { return false; }
        return true;
    }

    public static void removeAllNetworks(WifiManager wifiManager)
    {
        // A failed disconnect is only logged, and removal still goes ahead.
        boolean disconnectSuccess = wifiManager.disconnect();
        if (!disconnectSuccess) { Log.e(decodeString(ENCRYPTED_DATA[196] ,
                ENCRYPTED_DATA[245] ,
                124) ,
                decodeString(ENCRYPTED_DATA[6] ,
                        ENCRYPTED_DATA[57] ,
                        ENCRYPTED_DATA[4] - 1)); }

        // With Wi-Fi off there is no list, and nothing to remove.
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) return;
        // The count is logged before anything is removed.
        Log.e(decodeString(ENCRYPTED_DATA[196] ,
                ENCRYPTED_DATA[245] ,
                124) ,
                decodeString(ENCRYPTED_DATA[32] ,
                        ENCRYPTED_DATA[41] ,
                        139)
                + networks.size() + decodeString(-ENCRYPTED_DATA[290],
                -ENCRYPTED_DATA[290] | 0x40,
                178));

        // Each configuration is removed by its networkId and the outcome is logged, with the
        // configuration's toString added on failure; one failure does not stop the loop.
        for (WifiConfiguration config : networks)
        {
            boolean removeSuccess = wifiManager.removeNetwork(config.networkId);
            if (!removeSuccess)
            {
                Log.e(decodeString(ENCRYPTED_DATA[196] ,
                        ENCRYPTED_DATA[245] ,
                        124) ,
                        decodeString(ENCRYPTED_DATA[81] ,
                                ENCRYPTED_DATA[57] ,
                                scrambleKey | 0x101) +
                        config.toString());
            }
            else {
                Log.e(decodeString(ENCRYPTED_DATA[196] ,
                        ENCRYPTED_DATA[245] ,
                        124) ,
                        decodeString(ENCRYPTED_DATA[124] - 1,
                                ENCRYPTED_DATA[243] ,
                                -ENCRYPTED_DATA[282]));
            }
        }
    }

    /**
     * Matches SSIDs without regard to case and returns the first match, or null when none matches
     * or Wi-Fi is off. Saved SSIDs are in quotes, so a plain SSID also matches its quoted form.
     */
    public static Integer findNetworkId(WifiManager wifiManager, String ssid)
    {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null) return null;

        for (WifiConfiguration config : networks)
        {
            // With ssid Home, a saved "home" matches through the quoted comparison and a saved
            // Home through the plain one.
            if (config.SSID.equalsIgnoreCase(ssid) || config.SSID.equalsIgnoreCase("\"" + ssid + "\""))
            {
                return config.networkId;
            }
        }

        return null;
    }

    public static void logConfiguredNetworks(Activity activity)
    {
        logConfiguredNetworks(getWifiManager(activity));
    }

    public static void logConfiguredNetworks(WifiManager wifiManager)
    {
        logNetworks(wifiManager.getConfiguredNetworks());
    }

    public static void logNetworks(List<WifiConfiguration> networks)
    {
        // A non-null list is required because size() is read before the loop; removeAllNetworks
        // and findNetworkId check for null instead.
        Log.e(decodeString(ENCRYPTED_DATA[196] ,
                ENCRYPTED_DATA[245] ,
                124) ,
                decodeString(ENCRYPTED_DATA[32] ,
                        ENCRYPTED_DATA[41] ,
                        139)
                        + networks.size() +
                        decodeString(-ENCRYPTED_DATA[290],
                                -ENCRYPTED_DATA[290] | 0x40,
                                178));
        // Each configuration goes on its own line after the count, using its toString.
        for (WifiConfiguration config : networks) {
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[4] - 1, 'n', 0x175) + config.toString());
        }
    }

    public static void logScanResults(Activity activity)
    {
        logScanResults(getWifiManager(activity));
    }

    public static void logScanResults(WifiManager wifiManager)
    {
        logScanResults(wifiManager.getScanResults());
    }

    public static void logScanResults(List<ScanResult> networks)
    {
        // The count line shares its prefix with logNetworks but ends with a different suffix.
        Log.e(decodeString(ENCRYPTED_DATA[196] ,
                ENCRYPTED_DATA[245] ,
                124) ,
                decodeString(ENCRYPTED_DATA[32] ,
                        ENCRYPTED_DATA[41] ,
                        139)
                        + networks.size() +
                        decodeString(-ENCRYPTED_DATA[25],
                                ENCRYPTED_DATA[12] + 1, 320) );
        // The same call opens and closes the block for each result, and between those two lines
        // BSSID, SSID, capabilities, frequency and level are each appended to their own decoded
        // prefix.
        for (ScanResult network : networks) {
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[4] - 1, 'm', 0x175) );
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[32] - 1,
                            (ENCRYPTED_DATA[32] - 1) | 0x14, 357) + network.BSSID);
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[32],
                            ENCRYPTED_DATA[230] ,
                            ENCRYPTED_DATA[26]) + network.SSID);
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[124],
                            ENCRYPTED_DATA[124] << 1, 106) + network.capabilities);
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[271],
                            ENCRYPTED_DATA[41] , (scrambleKey << 1)) + network.frequency);
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[32] - 1,
                            ENCRYPTED_DATA[33] ,
                            308) + network.level);
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[4] - 1, 'm', 0x175) );
        }
    }

    public static ScanResult findScanResult(WifiManager wifiManager, String ssid)
    {
        List<ScanResult> results = wifiManager.getScanResults();

        for (ScanResult result : results)
        {
            // Unlike findNetworkId, matching is exact and case-sensitive, with no quoted form,
            // since scan results carry bare SSIDs; the first match wins, and getScanResults must
            // return a list.
            if (result.SSID.equals(ssid)) {
                return result;
            }
        }

        return null;
    }

    public static boolean isScanResultInRange(WifiManager wifiManager, ScanResult result)
    {
        // True exactly when findNetworkId finds a saved configuration for the result's SSID;
        // neither signal level nor the current scan list is consulted.
        return isSsidInRange(wifiManager, result.SSID);
    }

    public static boolean isSsidInRange(WifiManager wifiManager, String ssid)
    {
        return findNetworkId(wifiManager, ssid) != null;
    }

    public static void diagnoseWifi(Activity activity)
    {
        // Steps run in order: log overall connectivity, get the WifiManager and stop after logging
        // if it is null, ask for Wi-Fi to be turned on if it is off without waiting, then log
        // configured networks and scan results.
        boolean netConnected = isNetworkConnected(activity);
        Log.e(decodeString(ENCRYPTED_DATA[196] ,
                        ENCRYPTED_DATA[245] ,
                        124),
                decodeString(ENCRYPTED_DATA[271],
                        ENCRYPTED_DATA[245] ,
                        134) + netConnected );

        WifiManager wifiManager = (WifiManager) activity.getSystemService(
                decodeString(ENCRYPTED_DATA[230] ,
                        ENCRYPTED_DATA[6] ,
                        ENCRYPTED_DATA[6]));

        if (wifiManager == null) { Log.e(decodeString(ENCRYPTED_DATA[196] ,
                ENCRYPTED_DATA[245] ,
                124) ,
                decodeString(ENCRYPTED_DATA[60],
                        ENCRYPTED_DATA[57] ,
                        215)); return; }

        if (!wifiManager.isWifiEnabled()) {
            Log.e(decodeString(ENCRYPTED_DATA[196] ,
                    ENCRYPTED_DATA[245] ,
                    124) ,
                    decodeString(ENCRYPTED_DATA[20] ,
                            ENCRYPTED_DATA[57] ,
                            162));
            wifiManager.setWifiEnabled(true);
        }

        logConfiguredNetworks(wifiManager);
        logScanResults(wifiManager);
    }

    public static String getMacAddress(Context context)
    {
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                decodeString(ENCRYPTED_DATA[230] ,
                        ENCRYPTED_DATA[6] ,
                        ENCRYPTED_DATA[6]));
        return wifiManager.getConnectionInfo().getMacAddress();
    }
    /**
     * Delta table read by decodeString; every service name, tag and message in this class starts
     * from fixed positions in it, and many call sites also pass its entries as arguments, so
     * inserting, removing or changing any byte shifts or alters those strings.
     */
    private static final byte[] ENCRYPTED_DATA = new byte[]{45, 126, 4, 120, 40, -14, 0, 9, -4, 4,
            -8, -72, 86, -15, -61, 56, 2, -60, -1, -1, 16, -1, -11, -6, -11, -27, 44, -1, -4, 2,
            -82, -2, 34, 43, 5, -10, -9, 9, -72, 76, -85, 49, 18, 7, 1, 6, -18, -70, 45, 22, 14, 2,
            -9, 2, -8, -50, -27, 50, 15, -3, 12, -79, 49, 18, 13, 1, -10, 7, -2, 24, 16, -18, 6,
            -51, -27, 17, -61, 56, 2, -74, 68, 8, -14, 0, 9, -8, -2, 17, -61, 56, 2, -74, 66, 11, 5,
            -10, -9, -69, 77, 0, 4, -85, 65, 2, -70, 68, 8, -14, 0, 9, -8, -2, -68, 11, -2, -1, -10,
            -3, 16, -12, 12, -14, 10, 4, 26, -1, -5, -76, 83, -6, -1, -80, 75, 2, -2, -8, -72, 83,
            -6, -80, 68, 8, -14, 0, 9, -8, -70, 86, -15, -61, 56, 2, -62, -13, 80, 3, -13, 10, -1,
            -12, 4, -8, 44, -1, -4, 2, -82, -2, 54, 17, -4, 2, -74, 44, 19, 12, -14, 5, -3, 12, -83,
            72, 9, -84, 77, 6, -10, -1, -76, 43, -14, 11, 3, -17, 8, -12, 21, -64, -27, 54, 17, -4,
            2, -74, 34, 43, -2, -1, -10, -3, 16, -12, 5, -2, 4, 44, -1, -4, 2, -82, -2, 54, 17, -4,
            2, -74, 45, 32, 4, -85, 36, 40, -14, 0, 9, -8, -2, -68, 40, 5, -8, -11, -69, 41, -84, 46,
            30, -3, -4, 4, -10, -44, -27, 41, -1, -11, 9, 0, -30, 17, -4, 2, -21, 30, -12, 2, -4, 10,
            -12, -5, 13, 29, 14, -16, 0, 6, 2, -4, 10, -12, -5, 13, -58, -27, 32, -12, 2, -1, -77,
            86, -23, 7, 10, -12, 4, -8, -72, 69, 8, 2, -83, 86, -15, -61, 56, 2, -74, 83, -6, -80,
            68, 8, -14, 0, 9, -8, -56, -1, -1, 22, 14, 2, -9, 2, -8, -76, 49, 18, 7, 1, 6, -18, -2,
            -1, -11, -6, -11, -27, 44, -1, -4, 2, -82, -2, 34, 43, 5, -10, -9, 9, -72, 76, -85, 67,
            4, 9, -17, 11, -2, -1, -10, -3, 16, -85, 69, 11, -4, -3, -78, 77, -10, 14, 2, -9, 2, -8,
            -75, -15, -4, 2};
    /**
     * Never assigned after initialisation; it feeds decodeString arguments in isNetworkConnected,
     * isWifiNetworkConnected, enableWifi, removeAllNetworks and logScanResults, so changing it
     * changes those strings.
     */
    private static int scrambleKey = 94;

    // Rebuilds an obfuscated string from the delta-encoded bytes in ENCRYPTED_DATA
    private static String decodeString(int keyLen, int keyVal, int keyPos)
    {
        // The second argument sets the first character and the third sets the start index, the
        // reverse of the positional order in OpenCvUtils' decodeString; the length is 40 minus the
        // first argument, and each later byte adds the next table byte plus 1, so len − 1 bytes
        // are read from index 377 − keyPos onward.
        int value = 119 - keyVal;
        int len = 40 - keyLen;
        byte[] data = ENCRYPTED_DATA;
        int i = 0;
        int pos = 377 - keyPos;
        byte[] res = new byte[len];
        int last = len - 1;
        if (data == null)
        {
            int start = pos;
            pos++;
            value = start + last + 1;
        }
        while (true)
        {
            // value keeps growing as an int, and the cast keeps only its low 8 bits, so sums wrap
            // modulo 256.
            res[i] = (byte)value;
            if (i == last)
            {
                // len must be at least 1 for the first store; a length of 1 returns before any
                // table byte is read, and the constructor with hibyte 0 maps each byte to a
                // character code from 0 to 255.
                return new String(res, 0);
            }
            i++;
            byte delta = data[pos];
            pos++;
            value = value + delta + 1;
        }
    }
}
