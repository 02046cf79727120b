/*
 * Stand-in for the Ark framework (com.duowan.auk): marks a method that receives the events
 * ArkUtils sends of its single parameter's type.
 */
package com.duowan.auk.signal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IASlot {

    /** The thread the slot runs on: 0 the sender's, 1 the main thread. */
    int executorID() default 0;

    String mark() default "";
}
