/*
 * Marker annotation for fields and parameters, with no members, kept only in source.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface CityType {
}
