/*
 * Runs the same intent-driven download service under another name, which changes only its log
 * labels and handler thread name.
 */
package com.dallevex.downloadmanager.service;

public class NewRemoteDownloadService extends NewDownloadService {
    private static final String SERVICE_NAME = "NewRemoteDownloadService";

    @Override
    protected String getServiceName() {
        return SERVICE_NAME;
    }
}
