package app.ui;

/**
 * Builds name/value pairs whose separators are rebuilt at run time from encodedData.
 */
public class TaggedStringBuilder {

      private final StringBuilder stringBuilder = new StringBuilder();

   public void appendPair(final String name, final String value) {
      // The first pair gets a different leading segment than later ones, and another segment goes
      // between name and value.
      if (this.stringBuilder.length() == 0) {
         this.stringBuilder.append(TaggedStringBuilder.decodeSegment(TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData.length));
      } else {
         this.stringBuilder.append(TaggedStringBuilder.decodeSegment(TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13]-1));
      }

      this.stringBuilder.append(name);
      this.stringBuilder.append(TaggedStringBuilder.decodeSegment(TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13]-1 | 0x17));
      this.stringBuilder.append(value);
   }

   public void clear() {
      this.stringBuilder.setLength(0);
   }

   public String getText() {
      return this.stringBuilder.length() == 0 ? "" : this.stringBuilder.toString();
   }

   @Override
   public String toString() {
      return new StringBuilder(TaggedStringBuilder.decodeSegment(TaggedStringBuilder.encodedData[13]-1, TaggedStringBuilder.encodedData[13], TaggedStringBuilder.encodedData[10])).append(this.stringBuilder.toString()).toString();
   }

   /**
    * Builds divisor * 21 + 1 bytes as a running sum. The first byte is offsetKey + 38, each next
    * one adds data[i] - 4, and reading starts at index 4 - size * 4. Each byte becomes one char
    * with a zero high byte.
    */
   private static String decodeSegment(final int size, final int divisor, final int offsetKey) {
      int dataIndex = 4 - size * 4;
      final int sequenceSize = divisor * 21 + 1;
      int index = 0;
      final byte[] data = TaggedStringBuilder.encodedData;
      int offset = offsetKey + 38;

      final byte[] encodedDataRange = new byte[sequenceSize];

      if (data == null) {
         offset = dataIndex + offset - 4;
         dataIndex++;
      }

      do {
                  encodedDataRange[index++] = (byte) offset;
         if (index == sequenceSize) {
            return new String(encodedDataRange, 0);
         }
                 offset = offset + data[dataIndex] - 4;
         dataIndex++;
      } while (true);
   }

   private static int keyOffset = 238;

   private static final byte[] encodedData = {0x55, 0x6D, 0x27, -0x77, 0x2E, 0x04, -0x06, 0xE, 0x05, -0x1B, 0x23, -0x07, 0x7, 0x01, 0xF, 0x09, -0x25, 0x1C, 0xC, -0x2B, 0x35, -0x07, 0x10, -0x35, -0x16};

}
