// Stand-in for AndroidPdfViewer's page listener (com.github.barteksc.pdfviewer.listener.OnPageChangeListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** [page] is 0-based. */
    void onPageChanged(int page, int pageCount);
}
