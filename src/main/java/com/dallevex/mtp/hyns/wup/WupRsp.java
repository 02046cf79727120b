package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The reply's classes, read from the packet under the keys of the same index (unkeyed when no key
 * is given).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupRsp {
    Class<?>[] classes();

    String[] keys() default {};
}
