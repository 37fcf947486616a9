/*
 * Declares a documented, class-retained annotation for methods, with a single label string that
 * defaults to empty.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(value = {ElementType.METHOD})
public @interface Tag {
    String label() default "";
}
