/*
 * Declares a member-less annotation that is dropped after compilation, applies to methods,
 * parameters and fields, and is listed in generated documentation.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention( RetentionPolicy.SOURCE )
@Target(value = { ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
public @interface SourceMarker {
}
