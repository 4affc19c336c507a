// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads a URL to a file on a background thread and reports to the request's listeners on the
 * main thread. Every started request stays in a map of id to request, so that {@link #getStatus}
 * answers for it; an id never started (such as 0) gives {@link Status#UNKNOWN}.
 */
public final class PRDownloader {
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    /** Nothing to prepare: each download opens its own connection and thread. */
    public static void initialize(Context context) {
    }

    /** A builder for a request that writes the body of {@code url} to {@code dirPath/fileName}. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName, REQUESTS);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    /** Stops writing a running download and reports onPause; it keeps its place. */
    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    /** Continues a paused download and reports onStartOrResume. */
    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }
}
