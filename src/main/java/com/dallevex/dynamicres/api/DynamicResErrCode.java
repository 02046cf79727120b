package com.dallevex.dynamicres.api;

/**
 * Outcome of loading a module's dynamic resources.
 */
public enum DynamicResErrCode {
    CODE_NONE,
    CODE_SUCCESS,
    /** the resource config could not be fetched or read */
    CODE_CONFIG_ERROR,
    /** a package failed to download or its md5 did not match */
    CODE_DOWNLOAD_ERROR,
    /** a package could not be unpacked, or its libraries or assets could not be loaded */
    CODE_INSTALL_ERROR
}
