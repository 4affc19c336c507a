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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Draws nothing. {@code fromFile(file)...load()} keeps the file, counts its pages from the PDF
 * bytes, and posts {@code loadComplete(pages)} to the main thread, as the real viewer reports
 * there. A file that cannot be read or is not a PDF gives no loadComplete (the real viewer
 * reports such a file to an error listener instead).
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?=[\\s/<>\\[\\]()%{}]|$)");
    private static final Pattern OBJECT_STREAM = Pattern.compile("/Type\\s*/ObjStm\\b");
    private static final Pattern FIRST = Pattern.compile("/First\\s+(\\d+)");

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

    /**
     * The number of page objects (dictionaries of /Type /Page, not /Pages), each object number
     * counted once, so that an object rewritten by an incremental update is not counted twice.
     * Page objects inside Flate-compressed object streams are counted too.
     */
    static int countPages(byte[] pdf) throws IOException {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("not a PDF");
        }
        Set<String> pages = new HashSet<>();
        Matcher object = OBJECT.matcher(text);
        int from = 0;
        while (from < text.length() && object.find(from)) {
            int end = text.indexOf("endobj", object.end());
            if (end < 0) end = text.length();
            String body = text.substring(object.end(), end);
            int stream = body.indexOf("stream");
            String dict = stream < 0 ? body : body.substring(0, stream);
            if (PAGE.matcher(dict).find()) {
                pages.add(object.group(1));
            } else if (stream >= 0 && OBJECT_STREAM.matcher(dict).find() && dict.contains("/FlateDecode")) {
                readObjectStream(dict, body, stream, pages);
            }
            from = end;
        }
        return pages.size();
    }

    /** Adds the numbers of the page objects held in one compressed object stream. */
    private static void readObjectStream(String dict, String body, int stream, Set<String> pages) {
        Matcher first = FIRST.matcher(dict);
        if (!first.find()) return;
        int start = stream + "stream".length();
        if (body.startsWith("\r\n", start)) start += 2;
        else if (body.startsWith("\n", start) || body.startsWith("\r", start)) start += 1;
        int stop = body.indexOf("endstream", start);
        if (stop < 0) stop = body.length();
        String data;
        try {
            data = inflate(body.substring(start, stop).getBytes(StandardCharsets.ISO_8859_1));
        } catch (DataFormatException e) {
            return;
        }
        int offset = Integer.parseInt(first.group(1));
        if (offset > data.length()) return;
        // The head holds pairs "objectNumber offset"; each object runs to the next one's offset.
        String[] head = data.substring(0, offset).trim().split("\\s+");
        for (int i = 0; i + 1 < head.length; i += 2) {
            try {
                int begin = offset + Integer.parseInt(head[i + 1]);
                int finish = i + 3 < head.length ? offset + Integer.parseInt(head[i + 3]) : data.length();
                if (begin <= finish && finish <= data.length()
                        && PAGE.matcher(data.substring(begin, finish)).find()) {
                    pages.add(head[i]);
                }
            } catch (NumberFormatException e) {
                return;
            }
        }
    }

    private static String inflate(byte[] compressed) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buffer, 0, n);
        }
        inflater.end();
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
