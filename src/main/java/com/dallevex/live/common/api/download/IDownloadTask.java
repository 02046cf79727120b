/*
 * Handle type with no members that the download calls return and stopDownload takes back.
 */
package com.dallevex.live.common.api.download;

public interface IDownloadTask {
}
