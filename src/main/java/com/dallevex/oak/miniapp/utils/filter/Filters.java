/*
 * Combines several Filter predicates into one: andFilter accepts only when each filter accepts,
 * orFilter when any one does. Both walk the list in the order given and stop at the first result
 * that decides the outcome, so later filters are not called.
 */
package com.dallevex.oak.miniapp.utils.filter;

import java.util.Arrays;
import java.util.List;

public class Filters {

    public static <T> Filter<T> andFilter(Filter<T>... filters) {
        return new AndFilter<>(Arrays.asList(filters));
    }

    public static <T> Filter<T> orFilter(Filter<T>... filters) {
        return new OrFilter<>(Arrays.asList(filters));
    }

    private static class OrFilter<T> implements Filter<T> {

        private final List<Filter<T>> filters;
        OrFilter(List<Filter<T>> filters) {
            this.filters = filters;
        }

        @Override
        public boolean accept(T args) {
            if (this.filters != null) {
                for (Filter<T> filter : this.filters) {
                    if (filter.accept(args)) {
                        return true;
                    }
                }
            }
            // With no filters, or none accepting, the result is false; orFilter() with no
            // arguments rejects every input.
            return false;
        }
    }
    
    private static class AndFilter<T> implements Filter<T> {

        private final List<Filter<T>> filters;

        AndFilter(List<Filter<T>> filters) {
            this.filters = filters;
        }

        @Override
        public boolean accept(T args) {
            if (this.filters != null) {
                for (Filter<T> filter : this.filters) {
                    if (!filter.accept(args)) {
                        // A single rejection is enough, so remaining filters are skipped.
                        return false;
                    }
                }
            }
            // With no filters the result is true; andFilter() with no arguments accepts every
            // input.
            return true;
        }
    }
}
