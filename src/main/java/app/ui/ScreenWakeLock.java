/*
 * Keeps the screen awake for an Activity by holding a PowerManager wake lock under the caller's
 * tag. start looks up the system service only if none is held yet, then creates and acquires the
 * lock only if none exists, so repeated start calls reuse both. stop releases the lock and drops
 * the manager, so the next start looks the service up again. The service name passed to
 * getSystemService is built at run time by decode from ENCODED_BYTES.
 */
package app.ui;

import android.app.Activity;
import android.os.PowerManager;

public class ScreenWakeLock {
   private static final byte[] ENCODED_BYTES = new byte[]{(byte)64, (byte)-93, (byte)-51, (byte)96, (byte)-1, (byte)-10, (byte)16, (byte)-15};
   private static int seed = 35;
   private final Activity activity;
   private PowerManager powerManager;
   private PowerManager.WakeLock wakeLock;
   private final String tag;

   public ScreenWakeLock(Activity activity, String tag) {
      this.activity = activity;
      this.tag = tag;
   }

   private void acquireWakeLock() {
      if(this.wakeLock == null) {
         if(this.powerManager != null) {
            // The lock is made only when the service lookup succeeded; a null manager leaves the
            // object with no lock and isHeld false.
            this.wakeLock = this.powerManager.newWakeLock(268435482, this.tag);
            this.wakeLock.acquire();
         }
      }
   }

   private void destroy() {
      this.releaseWakeLock();
      this.powerManager = null;
   }

   /**
    * Builds a string of lengthBase times 4 plus 5 bytes. The first byte comes from valueBase, and
    * each later byte subtracts the next ENCODED_BYTES entry, starting one past indexBase plus 4,
    * and a further 2 from the previous byte. The two-argument String constructor puts each byte
    * into the low half of a char with a zero high byte.
    */
   private static String decode(int indexBase, int lengthBase, int valueBase) {
      int index = 0;
      int size = lengthBase * 4 + 5;
      int value = 112 - valueBase * 4;
      int position = indexBase + 4;
      byte[] source = ENCODED_BYTES;
      byte[] result = new byte[size];
      int last = size - 1;
      if(source == null) {
         value = value + -position - 2;
      }

      while(true) {
         result[index] = (byte)value;
         int current = index;
         ++position;
         ++index;
         if(current == last) {
            return new String(result, 0);
         }

         value = value + -source[position] - 2;
      }
   }

   private boolean hasPowerManager() {
      boolean result;
      if(this.powerManager != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private boolean hasWakeLock() {
      boolean result;
      if(this.wakeLock != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private void initPowerManager() {
      if(this.powerManager == null) {
         Activity activity = this.activity;
         // The same derived value serves as both the length and value argument to decode.
         byte base = ENCODED_BYTES[4];
         int length = base + 1;
         // The cast result may be null, in which case acquireWakeLock later does nothing.
         this.powerManager = (PowerManager)activity.getSystemService(decode(base, length, length));
      }

   }

   private void releaseWakeLock() {
      if(this.wakeLock != null) {
         this.wakeLock.release();
         this.wakeLock = null;
      }

   }

   /**
    * Checks only this object's fields, not whether the platform still considers the lock held.
    */
   public boolean isHeld() {
      boolean result;
      if(this.hasPowerManager() && this.hasWakeLock()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public void start() {
      this.initPowerManager();
      this.acquireWakeLock();
   }

   public void stop() {
      this.releaseWakeLock();
      // destroy calls releaseWakeLock again; that second call does nothing because the lock field
      // is already null.
      this.destroy();
   }
}
