/*
 * Declares a source-only meta-annotation that carries a list of alias strings, empty by default.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.SOURCE )
@Target(value = ElementType.ANNOTATION_TYPE)
public @interface NameAliases {
    String[] values() default {};
}
