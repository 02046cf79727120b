package com.dallevex.hybrid.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a BaseJsModule method that the page may call by its name. The method takes nothing, the
 * parameter object, a JsCallback, or the parameter object and a JsCallback.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsApi {
    boolean compatible() default false;
}
