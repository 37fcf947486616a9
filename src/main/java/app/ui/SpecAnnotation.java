/*
 * Declares a class-retained annotation holding a name, tags, aliases and a required flag, all
 * defaulting to empty or false. Two nested annotations, both limited to fields, each wrap exactly
 * one such spec.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.CLASS )
@Target( { ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD } )
public @interface SpecAnnotation {
    public String name() default "";

    public String[] tags() default {};

    public String[] aliases() default {};

    public boolean required() default false;


    @Target( { ElementType.FIELD } )
    public @interface FieldSpec {
        public SpecAnnotation spec();
    }

    @Target( { ElementType.FIELD } )
    public @interface ParamSpec {
        public SpecAnnotation spec();
    }
}
