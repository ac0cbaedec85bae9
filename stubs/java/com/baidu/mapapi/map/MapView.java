// Stand-in for the Baidu map SDK (a renderer, not available here): written from the app's
// callers (shared/inventory/thirdparty.md section 1). MapView is a plain FrameLayout that draws a
// plain placeholder (a light colour with the word "地图"), a dot for each marker and for "my
// location" where the kept map status projects them, and shows the InfoWindow's view. Its
// BaiduMap keeps what the code gives it (markers with their options and extra info, map status,
// location data, listeners); see BaiduMap for how a test drives a marker click.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE9, 0xEF, 0xE4));
        TextView label = new TextView(context);
        label.setText("地图");
        label.setTextColor(Color.rgb(0x9A, 0xA5, 0x96));
        label.setTextSize(28);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The placeholder has no zoom buttons to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Projection projection = map.getProjection();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            paint.setColor(Color.rgb(0xFE, 0x3A, 0x39));
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
        if (map.myLocation() != null) {
            Point p = projection.toScreenLocation(map.myLocation());
            paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }
}
