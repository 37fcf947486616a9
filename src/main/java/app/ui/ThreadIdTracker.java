/*
 * Tracks the ids of live JVM threads between calls. The first describeChanges call stores a
 * snapshot and lists every id it contains. Each later call takes a fresh snapshot, reports ids
 * that appeared and then ids that vanished, and keeps the fresh snapshot as the new baseline.
 * Every reported id is wrapped in text built by decode. resetSnapshot moves the baseline without
 * producing a report.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ThreadIdTracker {
   private static final byte[] ENCODED_BYTES = new byte[]{(byte)96, (byte)-58, (byte)89, (byte)46, (byte)-49, (byte)-14, (byte)-1, (byte)2, (byte)60, (byte)-60, (byte)-28, (byte)-18, (byte)5, (byte)-4, (byte)-11, (byte)34, (byte)18, (byte)-28, (byte)-18, (byte)5, (byte)-4, (byte)-11, (byte)60, (byte)-58, (byte)-27, (byte)-16, (byte)-10, (byte)-15, (byte)9, (byte)-7, (byte)34, (byte)18, (byte)-28, (byte)-18, (byte)5, (byte)-4, (byte)-11, (byte)60, (byte)-53, (byte)-42, (byte)-7, (byte)-3, (byte)-19, (byte)-3, (byte)-11, (byte)48, (byte)18, (byte)-28, (byte)-18, (byte)5, (byte)-4, (byte)-11, (byte)60, (byte)-43, (byte)-55, (byte)5, (byte)-4, (byte)-27, (byte)7, (byte)-7, (byte)34, (byte)18};
   private static int seed = 91;
   private List<Long> threadIds;

   /**
    * Linear scan that compares long values, so distinct Long objects holding the same id still
    * match.
    */
   private static boolean containsThreadId(List<Long> ids, Long threadId) {
      Iterator iterator = ids.iterator();

      boolean found;
      while(true) {
         if(iterator.hasNext()) {
            if(((Long)iterator.next()).longValue() != threadId.longValue()) {
               continue;
            }

            found = true;
            break;
         }

         found = false;
         break;
      }

      return found;
   }

   /**
    * Builds a string of 16 minus lengthBase bytes, so a negative lengthBase makes it longer. The
    * first byte is 84 minus twice valueBase, and each later byte subtracts the next ENCODED_BYTES
    * entry, starting at indexBase plus 5, and a further 8.
    */
   private static String decode(int valueBase, int lengthBase, int indexBase) {
      int size = 16 - lengthBase;
      int index = 0;
      byte[] source = ENCODED_BYTES;
      int position = indexBase + 4;
      int value = 84 - valueBase * 2;
      byte[] result = new byte[size];
      int last = size - 1;
      if(source == null) {
         value = last + -position - 8;
      }

      while(true) {
         ++position;
         result[index] = (byte)value;
         if(index == last) {
            return new String(result, 0);
         }

         byte delta = source[position];
         ++index;
         value = value + -delta - 8;
      }
   }

   /**
    * getAllStackTraces returns the threads alive at that moment; its set has no defined order, so
    * the order of ids may differ between calls.
    */
   private static List<Long> snapshotThreadIds() {
      Set threads = Thread.getAllStackTraces().keySet();
      ArrayList ids = new ArrayList();
      Iterator iterator = threads.iterator();

      while(iterator.hasNext()) {
         Thread thread = (Thread)iterator.next();
         ids.add(Long.valueOf(thread.getId()));
      }

      return ids;
   }

   public String describeChanges() {
      StringBuilder builder = new StringBuilder();
      Long threadId;
      Iterator iterator;
      // A null field means no baseline exists yet, so this call lists all current ids instead of
      // differences.
      if(this.threadIds == null) {
         this.threadIds = snapshotThreadIds();
         iterator = this.threadIds.iterator();

         while(iterator.hasNext()) {
            builder.append(decode(ENCODED_BYTES[58], ENCODED_BYTES[7], ENCODED_BYTES[6]) + iterator.next()
                  + decode(37, -ENCODED_BYTES[27], ENCODED_BYTES[6]));
         }
      } else {
         // The old list is kept locally because the field is overwritten below and is still needed
         // to find removed ids.
         List previous = this.threadIds;
         List current = snapshotThreadIds();
         this.threadIds = current;
         iterator = current.iterator();

         while(iterator.hasNext()) {
            threadId = (Long)iterator.next();
            // Worked case: with previous [1, 2, 5] and current [1, 2, 7], this loop reports 7, and
            // the next loop reports 5.
            if(!containsThreadId(previous, threadId)) {
               builder.append(decode(ENCODED_BYTES[6] + 1, ENCODED_BYTES[6] + 1, -ENCODED_BYTES[39]) + threadId
                     + decode(37, -ENCODED_BYTES[27], ENCODED_BYTES[6]));
            }
         }

         iterator = previous.iterator();

         while(iterator.hasNext()) {
            threadId = (Long)iterator.next();
            if(!containsThreadId(current, threadId)) {
               builder.append(decode(ENCODED_BYTES[6] + 1, ENCODED_BYTES[6] + 1, 12) + threadId
                     + decode(37, -ENCODED_BYTES[27], ENCODED_BYTES[6]));
            }
         }
      }

      return builder.toString();
   }

   /**
    * Replaces the baseline so the next describeChanges reports only changes after this point.
    */
   public void resetSnapshot() {
      this.threadIds = snapshotThreadIds();
   }

   public String toString() {
      // Before any snapshot exists the field is null, and string concatenation appends the text
      // "null".
      return decode(ENCODED_BYTES[6] + 1, ENCODED_BYTES[6] + 1, -ENCODED_BYTES[24]) + this.threadIds;
   }
}
