// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();
    void onError(Error error);
}
