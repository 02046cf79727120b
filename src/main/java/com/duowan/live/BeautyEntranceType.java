/*
 * Source-retained annotation whose constants name the beauty entrance types; it is dropped at
 * compile time.
 */
package com.duowan.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 美颜入口Type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BeautyEntranceType {

    String Beauty = "beauty";
    String Gesture = "gesture";
    String Material = "material";
    String Effect = "effect";
    String Virtual = "virtual";


}
