package app.ui;

public class ObjectDescriber {

      /**
       * Writes SimpleName{hexIdentityHash with no closing brace. An empty simple name falls back
       * to the text after the last dot.
       */
      public static void appendObjectTag(
         final Object object,
         final StringBuilder stringBuilder) {
      if (object == null) {
         stringBuilder.append("null");
      }
      else {
         String className = object.getClass().getSimpleName();
         if ((className == null) || (className.length() <= 0)) {
            className = object.getClass().getName();
            final int dotPos = className.lastIndexOf('.');
            if (dotPos > 0) {
               className = className.substring(dotPos + 1);
            }
         }
         stringBuilder.append(className);
         stringBuilder.append('{');
         stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
      }
   }
}
