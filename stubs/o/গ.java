// Stand-in for the licence check that MainActivity loads by name. The licence can't be had here,
// so it always refuses: status 0, for which the program shows its demo watermark.
package o;

import android.content.Context;

public class গ {
    public static Integer ᐝ(Context context) {
        return 0;
    }
}
