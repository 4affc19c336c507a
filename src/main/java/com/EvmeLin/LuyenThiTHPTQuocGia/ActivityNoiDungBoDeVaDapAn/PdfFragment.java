/*
 * Shows a PDF in a PDFView, saving it as <tf>.pdf in a BoDePDF folder under the directory chosen
 * by getStorageDir. The title comes from the "tf" argument and the download URL from "nd". When
 * the file is already there it opens at once. When it is missing, PRDownloader fetches it into
 * that folder and the viewer opens it one second after the download completes. A help text shows
 * for eight seconds, and the progress bar is hidden once PDFView reports the document loaded. A
 * download error shows a toast and resets downloadId.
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

import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PdfFragment extends Fragment {
    String pdfUrl="";
    /**
     * Static, so the value is shared by every instance; each onCreateView overwrites it with the
     * folder path it has just built.
     */
    private static String pdfDirectoryPath;
    /**
     * Target file, for example the title "De 1" maps to <storage dir>/BoDePDF/De 1.pdf.
     */
    File pdfFile;
    String pdfFileName="";
    /**
     * Id of the PRDownloader request. It is zero until request.start returns, and is set back to
     * zero when the download fails.
     */
    int downloadId;

    File pdfDirectory;

    public static PdfFragment newInstance(String tf,String nd) {

        PdfFragment fragment = new PdfFragment();
        Bundle b = new Bundle();
        b.putString("tf",tf);
        b.putString("nd",nd);
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * Returns the first external app-specific files directory when external storage is mounted,
     * and otherwise the internal files directory. A file saved while storage was mounted is
     * therefore looked up elsewhere once it is unmounted.
     */
    public static String getStorageDir(Context context) {
        final String storageState = Environment.getExternalStorageState();
        File defaultDir;
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            defaultDir = androidx.core.content.ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
        } else {
            defaultDir = context.getApplicationContext().getFilesDir();
        }
        return defaultDir.getAbsolutePath();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=inflater.inflate( R.layout.fragment_fragment_tieng_viet,container,false);
        final String tenFile=getArguments().getString("tf").trim();
        final String linkPDF= getArguments().getString("nd").trim();
        final PDFView pdfView=rootView.findViewById(R.id.pdfView);
        final ProgressBar progressBar=rootView.findViewById(R.id.load);
        final TextView textView=rootView.findViewById(R.id.help);
        // The help text becomes visible now and a Handler hides it 8000 ms later.
        textView.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.GONE);
            }
        }, 8000);
        pdfUrl=linkPDF;
        pdfFileName=tenFile+".pdf";
        // The directory path and the file path are built from the same getStorageDir result, so
        // the downloader writes to exactly where pdfFile points.
        pdfDirectory = new File(getStorageDir(getContext())+"/BoDePDF/");
        pdfDirectoryPath=pdfDirectory.getPath();
        pdfFile= new File(getStorageDir(getContext())+ "/BoDePDF/"+ pdfFileName);
        // When the file already exists, the download is skipped and the final branch opens the
        // cached file without delay.
        if(!pdfFile.exists()){
            if (!pdfFile.exists()) {
                // The status checks use the stored downloadId, which is zero on a newly created
                // fragment.
                if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.pause(downloadId);
                }
                if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.resume(downloadId);
                }
                // The downloader saves the response under pdfDirectoryPath with the name
                // pdfFileName, which is the same location as pdfFile.
                com.downloader.request.DownloadRequest request = PRDownloader.download(pdfUrl,pdfDirectoryPath,pdfFileName).build();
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
                        long localProgress = (progress.currentBytes * 100L / progress.totalBytes);
                    }
                });
                // start returns the id of this request, and the id is kept so the status checks
                // and the error handler refer to this download.
                downloadId= request.start(new com.downloader.OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        final Handler handler = new Handler();
                        // The file is opened 1000 ms after the callback, unless the page was left by
                        // then. Storage is checked again, because the file lives on external storage
                        // when it is mounted and in the internal folder otherwise.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) return; // the page was left meanwhile
                                String state = Environment.getExternalStorageState();
                                if(!state.equals(Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                                    // "Not found" is shown when storage is not mounted at open
                                    // time and the file is not in the internal folder either.
                                    Toast.makeText(getContext(), "Not found", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same path as pdfFile, rebuilt from getStorageDir.
                                    final File file =  new File(getStorageDir(getContext())+ "/BoDePDF/"+ pdfFileName);
                                    // Opens the file at its first page with double-tap zoom,
                                    // vertical swiping and a scroll handle. The progress bar is
                                    // hidden only in the onLoad callback.
                                    pdfView.fromFile(file)
                                            .defaultPage(0)
                                            .enableDoubletap(true)
                                            .swipeHorizontal(false)
                                            .enableSwipe(true)
                                            .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()))
                                            .onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener(){
                                                @Override
                                                public void loadComplete(int page) {
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                }
                                            })
                                            .load();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        if (getContext() != null) Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                        // Resetting downloadId to zero stops later status checks from referring to
                        // the failed request.
                        downloadId = 0;
                    }
                });
            }
            else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) return;
                        String state = Environment.getExternalStorageState();
                        if(!state.equals(Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                            Toast.makeText(getContext(), "Not found", Toast.LENGTH_SHORT).show();
                        } else {
                            final File file =  new File(getStorageDir(getContext())+ "/BoDePDF/"+ pdfFileName);
                            pdfView.fromFile(file)
                                    .defaultPage(0)
                                    .enableDoubletap(true)
                                    .swipeHorizontal(false)
                                    .enableSwipe(true)
                                    .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()))
                                    .onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener(){
                                        @Override
                                        public void loadComplete(int page) {
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    })
                                    .load();
                        }
                    }
                }, 1000);

            }
        }
        else{
            // This branch runs only when the file was found on disk, so it opens the PDF
            // immediately instead of after the one-second delay.
            String state = Environment.getExternalStorageState();
            if(!state.equals(Environment.MEDIA_MOUNTED) && !pdfFile.exists()) {
                Toast.makeText(getContext(), "Not found", Toast.LENGTH_SHORT).show();
            } else {
                // The path is rebuilt from getStorageDir at this moment, so it matches pdfFile
                // only while the storage state is the same as when pdfFile was built.
                final File file =  new File(getStorageDir(getContext())+ "/BoDePDF/"+ pdfFileName);
                pdfView.fromFile(file)
                        .defaultPage(0)
                        .enableDoubletap(true)
                        .swipeHorizontal(false)
                        .enableSwipe(true)
                        .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()))
                        .onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener(){
                            @Override
                            public void loadComplete(int page) {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        })
                        .load();
            }
        }
        // The PDF fills the PDFView only after its load completes, which may be after this view is
        // returned.
        return rootView;
    }

}
