/*
 * Callbacks for DownloadHelper's progress, success path and failure message.
 */
package com.ralrora.cospa.utils.helper;

public interface OnDownloadListener {

    void onDownloadFail(String err);

    void onDownloadSuccess(String path);

    void onDownloading(long progress,long total);


}
