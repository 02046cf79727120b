/*
 * A generic yes-or-no test on one value, where true means the value is accepted.
 */
package com.dallevex.oak.miniapp.utils.filter;

public interface Filter<T> {
    boolean accept(T args);
}
