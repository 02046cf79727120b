/*
 * A Filter fixed to String values that adds no methods of its own.
 */
package com.dallevex.oak.miniapp.utils.filter;

public interface StringFilter extends Filter<String> {
}
