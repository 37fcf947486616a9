/*
 * Builds random strings over a 36-character alphabet of digits followed by lowercase letters, and
 * offers two small string helpers. The alphabet is filled once in the static initializer, and all
 * calls share one Random.
 */
package app.ui;

import java.util.Random;

public class RandomAlphanumeric {
   /**
    * Filled in order: indexes 0 to 9 hold '0' to '9', and indexes 10 to 35 hold the letters.
    */
   private static final char[] ALPHABET = new char[36];
   private static final int ALPHABET_SIZE = 36;
   private static final Random RANDOM = new Random();

   static {
      for(int digit = 0; digit < 10; ++digit) {
         ALPHABET[digit] = (char)('0' + digit);
      }

      for(int letter = 10; letter < ALPHABET_SIZE; ++letter) {
         // Indexes 10 to 35 hold 'a' to 'z'.
         ALPHABET[letter] = (char)('a' + letter - 10);
      }

   }

   private RandomAlphanumeric() {
   }

   public static String charToString(char c) {
      char[] chars = new char[]{c};
      return new String(chars);
   }

   /**
    * Puts one space between characters with none at the ends; for example "abc" becomes "a b c",
    * and an empty string gives "".
    */
   public static String spaceOut(String text) {
      StringBuilder builder = new StringBuilder();
      boolean first = true;
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         if(!first) {
            builder.append(' ');
         }

         first = false;
         builder.append(text.charAt(index));
      }

      return builder.toString();
   }

   /**
    * Each draw is made non-negative and reduced modulo 36 to pick a character. For example, -40
    * becomes 40, then 4, which selects '4'. A length of zero or less returns "".
    */
   public static String randomAlphanumeric(int length) {
      String result = "";

      for(int index = 0; index < length; ++index) {
         int value = RANDOM.nextInt();
         if(value < 0) {
            value *= -1;
         }

         value %= ALPHABET_SIZE;
         result = result + ALPHABET[value];
      }

      return result;
   }
}
