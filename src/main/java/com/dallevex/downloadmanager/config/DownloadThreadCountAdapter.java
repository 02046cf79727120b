package com.dallevex.downloadmanager.config;

/**
 * Decides how many threads download one file whose server accepts ranges; the implementation
 * class is named by DownloadConfiguration's downloadThreadCountAdapterClass.
 */
public interface DownloadThreadCountAdapter {

    /**
     * @param fileSizeByte   size of the file
     * @param maxThreadCount the pool's core size; more threads than this only wait in the queue
     */
    int getDownloadThreadCount(long fileSizeByte, int maxThreadCount);
}
