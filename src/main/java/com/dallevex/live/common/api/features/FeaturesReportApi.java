/*
 * Reports features as enabled or disabled, builds a combined feature string, and clears what was
 * reported.
 */
package com.dallevex.live.common.api.features;

/**
 * Api for report features
 */

public interface FeaturesReportApi {

    void report(String feature, boolean enable);

    void report(String feature, boolean enable, boolean immediately);

    String buildFeatureString();

    void clear();
}
