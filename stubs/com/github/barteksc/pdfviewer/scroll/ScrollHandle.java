// Stand-in written for this project of the PDF viewer (com.github.barteksc.pdfviewer), whose native renderer cannot load here.
package com.github.barteksc.pdfviewer.scroll;

/** A scroll handle for a PDFView. The stand-in draws no handle, so it has no members. */
public interface ScrollHandle {
}
