// Stand-in written for this project of the PDF viewer (com.github.barteksc.pdfviewer), whose native renderer cannot load here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws nothing. {@code fromFile(file)...load()} keeps the file, counts its pages from the PDF
 * bytes, and posts {@code loadComplete(pages)} to the main thread, as the real viewer reports
 * there. A file that cannot be read or is not a PDF gives no loadComplete (the real viewer
 * reports such a file to an error listener instead).
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File file;
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages of the loaded document; 0 until loadComplete has been reported. */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Counts the pages now and reports them from the main thread's queue. */
        public void load() {
            PDFView.this.file = file;
            pageCount = 0;
            final int pages;
            try {
                pages = countPages(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                Log.w(TAG, "cannot load " + file + ": " + e);
                return;
            }
            final OnLoadCompleteListener listener = onLoadCompleteListener;
            mainHandler.post(() -> {
                pageCount = pages;
                if (listener != null) {
                    listener.loadComplete(pages);
                }
            });
        }
    }

    /** The number of page dictionaries (/Type /Page, not /Pages) in the file. */
    static int countPages(byte[] pdf) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF");
        }
        int pages = 0;
        for (Matcher page = PAGE.matcher(text); page.find(); ) {
            pages++;
        }
        return pages;
    }
}
