package app.ui;

import android.util.Log;

import java.io.Writer;

/**
 * Sends each completed line to Log.d under tag. A partial line waits in the buffer until flush()
 * or close().
 */
public class LogWriter extends Writer {

   private final String tag;
   private StringBuilder buffer = new StringBuilder(128);

   public LogWriter(final String tag) {
      this.tag = tag;
   }

   @Override
   public void close() {
      this.flushLine();
   }

   @Override
   public void flush() {
      this.flushLine();
   }

   @Override
   public void write(final char[] cbuf, final int off, final int len) {
      // Newline characters are never logged, and empty lines produce no output.
      for (int i = 0; i < len; i++) {
         final char c = cbuf[off + i];
         if (c == '\n') {
            this.flushLine();
         }
         else {
            this.buffer.append(c);
         }
      }
   }

   private void flushLine() {
      if (this.buffer.length() > 0) {
         Log.d(this.tag, this.buffer.toString());
         this.buffer.delete(0,this.buffer.length());
      }
   }
}
