// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

/** State of a download, as given by {@link PRDownloader#getStatus(int)}. */
public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    /** No download has this id. */
    UNKNOWN
}
