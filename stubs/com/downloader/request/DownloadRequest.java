// Replacement written for this project of the PRDownloader API (com.downloader), which is not served here.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download. {@link #start} runs it on its own thread: an HTTP GET of the URL, the body written to a temporary file in the directory
 * (created when missing), which is renamed to the file name only when the whole body has arrived.
 * An HTTP status outside 2xx, or any IOException, reports onError, deletes the temporary file
 * first and leaves the name untouched (no partial file). Listeners are called on the main thread; progress at most every 100 ms, and once at the end.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<Integer, DownloadRequest> registry;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();

    private volatile OnStartOrResumeListener onStartOrResumeListener;
    private volatile OnPauseListener onPauseListener;
    private volatile OnCancelListener onCancelListener;
    private volatile OnProgressListener onProgressListener;
    private volatile OnDownloadListener onDownloadListener;
    private volatile Status status = Status.QUEUED;
    private boolean paused; // guarded by lock
    private int downloadId;

    DownloadRequest(String url, String dirPath, String fileName, Map<Integer, DownloadRequest> registry) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.registry = registry;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /** Kept for the API; nothing here cancels a download, so it is never called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download on a new thread and returns its id (1, 2, ...; never 0). */
    public synchronized int start(OnDownloadListener listener) {
        if (downloadId != 0) {
            return downloadId; // already started
        }
        onDownloadListener = listener;
        downloadId = NEXT_ID.getAndIncrement();
        registry.put(downloadId, this);
        Thread thread = new Thread(this::run, "download-" + downloadId);
        thread.setDaemon(true);
        thread.start();
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Used by PRDownloader.pause: a queued or running download writes nothing more (and reports
     * no progress) until resumed. Its connection stays open.
     */
    public void pause() {
        synchronized (lock) {
            if (status != Status.RUNNING && status != Status.QUEUED) {
                return;
            }
            paused = true;
            status = Status.PAUSED;
            post(() -> {
                OnPauseListener l = onPauseListener;
                if (l != null) l.onPause();
            });
        }
    }

    /** Used by PRDownloader.resume: a paused download continues where it stopped. */
    public void resume() {
        synchronized (lock) {
            if (status != Status.PAUSED) {
                return;
            }
            paused = false;
            status = Status.RUNNING;
            postStartOrResume(); // before the loop can post more progress
            lock.notifyAll();
        }
    }

    private void run() {
        File dir = new File(dirPath);
        File temp = null;
        HttpURLConnection connection = null;
        Error error = null;
        try {
            synchronized (lock) {
                if (!paused) { // paused while queued: resume() reports the start
                    status = Status.RUNNING;
                    postStartOrResume();
                }
            }
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot create directory " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                error = new Error("HTTP " + code + " for " + url);
                return;
            }
            long total = connection.getContentLengthLong();
            temp = File.createTempFile("download-", ".tmp", dir);
            long written = 0;
            long reported = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    synchronized (lock) { // a paused download waits here, before writing
                        while (paused) {
                            lock.wait();
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            reported = written;
                            postProgress(written, total);
                        }
                    }
                }
            }
            if (total >= 0 && written != total) {
                throw new IOException("body ended after " + written + " of " + total + " bytes");
            }
            if (written != reported) {
                postProgress(written, total); // the last bytes; an empty body gives no progress
            }
            Files.move(temp.toPath(), new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            temp = null;
        } catch (IOException | InterruptedException | RuntimeException e) {
            error = new Error(String.valueOf(e));
        } finally {
            // Clean up before reporting, so a listener never sees the temporary file.
            if (temp != null) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
            report(error);
        }
    }

    private void report(Error error) {
        status = error == null ? Status.COMPLETED : Status.FAILED;
        post(() -> {
            OnDownloadListener l = onDownloadListener;
            if (l == null) return;
            if (error == null) l.onDownloadComplete();
            else l.onError(error);
        });
    }

    private void postStartOrResume() {
        post(() -> {
            OnStartOrResumeListener l = onStartOrResumeListener;
            if (l != null) l.onStartOrResume();
        });
    }

    private void postProgress(long current, long total) {
        post(() -> {
            OnProgressListener l = onProgressListener;
            if (l != null) l.onProgress(new Progress(current, total));
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
