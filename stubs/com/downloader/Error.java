// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

/** Why a download failed: the server's error status, or what went wrong with the connection or the file. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }
}
