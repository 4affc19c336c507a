// Stand-in written for this project of the PDF viewer (com.github.barteksc.pdfviewer), whose native renderer cannot load here.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** Called on the main thread once the document is loaded, with its number of pages. */
    void loadComplete(int nbPages);
}
