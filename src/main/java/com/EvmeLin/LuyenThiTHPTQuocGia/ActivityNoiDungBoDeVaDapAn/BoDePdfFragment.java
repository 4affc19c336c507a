/*
 * Shows one exam PDF inside a pager page, downloading it first when it is not yet on the device.
 * newInstance packs a title and a download link into the fragment arguments, and onCreateView
 * reads them back, builds the target path <storage dir>/BoDePDF/<title>.pdf, and either opens the
 * stored file at once or starts a PRDownloader request whose completion callback opens it after a
 * delay. getStorageDir chooses between the app's external and internal files folders, and every
 * path in the class is built from its result. The static pdfDirPath is shared by all instances and
 * is rewritten by each onCreateView.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.downloader.Progress;
import com.downloader.Status;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

//fragment Pdf + Downloader
public class BoDePdfFragment extends Fragment {
    // Store instance variables
    File pdfDir;
    /**
     * Target file for this page; its existence decides between downloading and opening directly.
     */
    File pdfFile;
    /**
     * Id returned by request.start and set back to 0 by onError; starts at 0 for each new instance
     * and is used for the status queries before a request is built.
     */
    int downloadId;
    /**
     * content receives the trimmed link and fileName the trimmed title plus ".pdf", so a title "
     * De 1 " gives "De 1.pdf".
     */
    String content = "";
    String fileName = "";

    /**
     * Static, so it holds the folder of whichever instance ran onCreateView last.
     */
    private static String pdfDirPath;
    /**
     * Subfolder appended under getStorageDir; both the download target and the file that is opened
     * live in it.
     */
    public static final String ROOT_DIR = "BoDePDF";
    /**
     * Returns an absolute folder path with no trailing separator, so callers add "/" themselves;
     * the storage state is read on every call, so two calls can give different folders if mounting
     * changes in between.
     */
    public static String getStorageDir(Context context) {

        File file;
        String rootDir = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Index 0 of getExternalFilesDirs is the primary external volume's app-specific files
            // folder.
            file = androidx.core.content.ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            rootDir = file.getAbsolutePath();
        } else {
            file = context.getApplicationContext().getFilesDir();
            rootDir = file.getAbsolutePath();
        }
        return rootDir;
    }

    //Tạo instance cho Fragment
    public static BoDePdfFragment newInstance(String title, String link) {
        // Title and link travel in the arguments Bundle under "tf" and "nd", which the
        // FragmentManager keeps when it recreates the fragment.
        BoDePdfFragment fragment = new BoDePdfFragment();
        Bundle args = new Bundle();
        args.putString("tf", title);
        args.putString("nd", link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate view cho Fragment
        final View view = inflater.inflate(R.layout.fragment_fragment_tieng_viet, container, false);
        // Lấy argument truyền vào Fragment
        String title = getArguments().getString("tf").trim();
        String link = getArguments().getString("nd").trim();


        PDFView pdfView = view.findViewById(R.id.pdfView);
        final ProgressBar progressBar = view.findViewById(R.id.load);
        final TextView help = view.findViewById(R.id.help);
        // The help text stays visible for 8000 ms, then the posted runnable hides it on the main
        // thread.
        help.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                help.setVisibility(View.GONE);
            }
        }, 8000);

        content = link;
        fileName = title + ".pdf";

        // Folder handed to PRDownloader as the download directory.
        pdfDir = new File(getStorageDir(getContext()) + "/" + ROOT_DIR + "/");
        pdfDirPath = pdfDir.getPath();

        // For example, storage "/s/files" and "De 1.pdf" give "/s/files/BoDePDF/De 1.pdf".
        pdfFile = new File(getStorageDir(getContext()) + "/" + ROOT_DIR + "/" + fileName);

        if (!pdfFile.exists()) {
            if (!pdfFile.exists()) {
                // The current downloadId is checked for a RUNNING or PAUSED request before a new
                // request is built.
                if (Status.RUNNING == com.downloader.PRDownloader.getStatus(downloadId)) {
                    com.downloader.PRDownloader.pause(downloadId);
                }

                if (Status.PAUSED == com.downloader.PRDownloader.getStatus(downloadId)) {
                    com.downloader.PRDownloader.resume(downloadId);
                }
                // Link, folder and name together make the download land at exactly pdfFile's path.
                com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(content, pdfDirPath, fileName).build();
                // The start, pause and cancel listeners are empty, so those events change nothing
                // on screen.
                request.setOnStartOrResumeListener(new com.downloader.OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                });
                request.setOnPauseListener(new com.downloader.OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                });
                request.setOnCancelListener(new com.downloader.OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                request.setOnProgressListener(new com.downloader.OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Long arithmetic through 100L. For example, currentBytes = 512 and totalBytes = 2048 gives
                        // 512 * 100 / 2048 = 25.
                        long progressPercent = progress.currentBytes * 100L / progress.totalBytes;
                    }
                });
                // The returned id is stored so later status queries and onError refer to this
                // request.
                downloadId = request.start(new com.downloader.OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Opening waits 1000 ms after completion, and is dropped if the page was
                        // left by then. With external storage not MEDIA_MOUNTED at that moment,
                        // the file is looked for in the internal folder; a "Not found" toast
                        // appears when it is not there.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getContext() == null) return; // the page was left meanwhile
                                // The toast needs both conditions: storage unmounted and no file
                                // at pdfFile.
                                if (!Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                                    Toast.makeText(getContext(), "Not found",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    File file;
                                    // The path is rebuilt through getStorageDir at run time, so it
                                    // follows the storage state at that moment rather than when
                                    // pdfFile was built.
                                    file = new File(getStorageDir(getContext()) + "/" + ROOT_DIR + "/" + fileName);
                                    // The viewer opens at page 0 and scrolls vertically, with
                                    // swipe, double-tap zoom and a scroll handle.
                                    PDFView.Configurator pdfConfig = pdfView.fromFile(file);
                                    pdfConfig.defaultPage(0);
                                    pdfConfig.enableDoubletap(true);
                                    pdfConfig.swipeHorizontal(false);
                                    pdfConfig.enableSwipe(true);
                                    pdfConfig.scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()));
                                    pdfConfig.onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                                        @Override
                                        public void loadComplete(int page) {
                                            // The progress bar is hidden only when loading
                                            // finishes, so it stays visible if the PDF never
                                            // loads.
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                    pdfConfig.load();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // The toast is skipped once the fragment is detached; downloadId goes back
                        // to 0.
                        if (getContext() != null) Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                        downloadId = 0;
                    }
                });

            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getContext() == null) return;
                        if (!Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                            Toast.makeText(getContext(), "Not found",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            File file;
                            file = new File(getStorageDir(getContext()) + "/" + ROOT_DIR + "/" + fileName);
                            PDFView.Configurator pdfConfig = pdfView.fromFile(file);
                            pdfConfig.defaultPage(0);
                            pdfConfig.enableDoubletap(true);
                            pdfConfig.swipeHorizontal(false);
                            pdfConfig.enableSwipe(true);
                            pdfConfig.scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()));
                            pdfConfig.onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int page) {
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            });
                            pdfConfig.load();
                        }
                    }
                }, 1000);
            }
        } else {
            // An existing file is opened, from the internal folder when external storage is not
            // MEDIA_MOUNTED.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                // Reached only when storage is unmounted and pdfFile is missing.
                Toast.makeText(getContext(), "Not found",
                        Toast.LENGTH_SHORT).show();
            } else {
                File file;
                file = new File(getStorageDir(getContext()) + "/" + ROOT_DIR + "/" + fileName);
                PDFView.Configurator pdfConfig = pdfView.fromFile(file);
                pdfConfig.defaultPage(0);
                pdfConfig.enableDoubletap(true);
                pdfConfig.swipeHorizontal(false);
                pdfConfig.enableSwipe(true);
                pdfConfig.scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()));
                pdfConfig.onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int page) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
                pdfConfig.load();

            }
        }
          // The view is returned at once; when a download is needed, the PDF appears later from
          // the download callback.
          return view;
    }
}
