// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader;

/** Why a download failed: the server answered with an error status, or the connection or file failed. */
public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;

    public Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }

    /** True when the server answered with an error status (see {@link #getResponseCode()}). */
    public boolean isServerError() {
        return serverError;
    }

    /** True when the connection, or writing the file, failed. */
    public boolean isConnectionError() {
        return !serverError;
    }

    /** The HTTP status for a server error, otherwise 0. */
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "Error{" + (serverError ? "server " + responseCode : "connection") + ": " + message + "}";
    }
}
