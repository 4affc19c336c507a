// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
