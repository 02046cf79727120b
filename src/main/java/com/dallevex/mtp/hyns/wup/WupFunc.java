/*
 * Marks an interface method for WupUtil, overriding the function name (by default the method's
 * name) and, optionally, its servant.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupFunc {
    String value() default "";

    /** The servant, when the interface names none. */
    String servant() default "";
}
