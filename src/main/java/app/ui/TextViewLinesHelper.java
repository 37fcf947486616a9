/*
 * Static pass-throughs that read a TextView's maximum and minimum line limits.
 */
package app.ui;

import android.widget.TextView;

class TextViewLinesHelper {
   static int getMaxLines(TextView v) {
      return v.getMaxLines();
   }

   static int getMinLines(TextView v) {
      return v.getMinLines();
   }
}
