package app.ui;

/**
 * Keeps the hexadecimal digits of a string.
 */
final class MacAddressUtil {
    private MacAddressUtil() {
    }

    static String filterHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.digit(c, 16) >= 0) {
                hex.append(c);
            }
        }
        return hex.toString();
    }
}
