/*
 * Declares a source-only meta-annotation holding an array of long ids and an enabled flag that is
 * off by default.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.ANNOTATION_TYPE})
public @interface ValueSpec {
    long[] ids() default {};

    boolean enabled() default false;
}
