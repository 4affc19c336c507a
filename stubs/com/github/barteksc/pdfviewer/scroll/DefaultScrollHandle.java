// Stand-in written for this project of the PDF viewer (com.github.barteksc.pdfviewer), whose native renderer cannot load here.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** The default scroll handle; the stand-in only accepts it. */
public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
