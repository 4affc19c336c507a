// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader.request;

import java.util.Map;

/** Returned by {@code PRDownloader.download(url, dirPath, fileName)}; {@link #build()} gives the request. */
public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<Integer, DownloadRequest> registry;

    /** {@code registry} is the id-to-request map the request enters when started. */
    public DownloadRequestBuilder(String url, String dirPath, String fileName,
                                  Map<Integer, DownloadRequest> registry) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.registry = registry;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName, registry);
    }
}
