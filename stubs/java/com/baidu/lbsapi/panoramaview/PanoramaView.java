// Stand-in for the Baidu panorama SDK (see BMapManager): a plain FrameLayout that shows a
// placeholder ("全景" and the requested point) and keeps the position, image level, markers and
// listener. Without street-view imagery, setPanorama reports onLoadPanoramaBegin and then
// onLoadPanoramaError to the listener, posted on the main looper.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PanoramaView extends FrameLayout {

    public enum ImageDefinition { ImageDefinitionMiddle }

    private final TextView label;
    private final List<ImageMarker> markers = new ArrayList<>();
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private PanoramaViewListener listener;
    private double lon, lat;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xE6, 0xEE));
        label = new TextView(context);
        label.setText("全景");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.rgb(0x80, 0x8C, 0x99));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    /** coordType 2 = BD-09 latitude/longitude, as the app passes. */
    public void setPanorama(double lon, double lat, int coordType) {
        this.lon = lon;
        this.lat = lat;
        label.setText("全景\n" + lat + ", " + lon);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaError("no street-view imagery for " + lat + "," + lon);
        });
    }

    public boolean addMarker(ImageMarker marker) {
        return marker != null && markers.add(marker);
    }

    public void removeAllMarker() {
        markers.clear();
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        markers.clear();
        listener = null;
    }
}
