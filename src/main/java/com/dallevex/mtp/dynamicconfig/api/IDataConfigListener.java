package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Told the answer of each dynamic config query.
 */
public interface IDataConfigListener {

    void onParamsConfigResult(Map<String, String> config, String filterId);

    void onExperimentResult(Map<String, String> experiment, String filterId);

    void onDynamicConfigRequestError(String errorCode, String errorMsg);
}
