// Stand-in for PdfView's PDFView (com.wdeo3601.pdfview; a PDF renderer, published on JitPack
// only, not available here): written from PDFActivity's calls through ActivityPDFBinding. A plain
// FrameLayout that keeps the settings and the URL and shows a placeholder with the URL instead of
// downloading and rendering the pages.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PDFView extends FrameLayout {

    private final TextView label;
    private int offscreenPageLimit = 1;
    private boolean canZoom;
    private float maxScale = 3f;
    private String url;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setText("PDF");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void isCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** Shows the URL in the placeholder (null shows "PDF" alone). */
    public void showPdfFromUrl(String url) {
        this.url = url;
        label.setText(url == null ? "PDF" : "PDF\n" + url);
    }
}
