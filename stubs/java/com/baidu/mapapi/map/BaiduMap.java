// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. BaiduMap keeps
// the markers, the map status and the listeners the code gives it:
// - animateMapStatus / setMapStatus apply the update to the kept MapStatus at once, then tell the
//   OnMapStatusChangeListener (start, change, finish) in a task posted on the main looper, as the
//   SDK does when its animation ends; getMapStatus() returns the new status right away.
// - addOverlay(MarkerOptions) returns a Marker; clear() removes every marker and the info window.
// - Test hook: performMarkerClick(Marker) calls the stored OnMarkerClickListener as a tap on that
//   marker would. markers() (package-private) lists the markers on the map, in the order added,
//   for a test helper placed in this package.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** The reason onMapStatusChangeStart(MapStatus, int) gives for a change made by the code. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        status = update.applyTo(status);
        view.invalidate();
        final MapStatus reached = status;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnMapStatusChangeListener l = statusChangeListener;
            if (l == null) return;
            l.onMapStatusChangeStart(reached, REASON_DEVELOPER_ANIMATION);
            l.onMapStatusChange(reached);
            l.onMapStatusChangeFinish(reached);
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        if (overlay instanceof Marker) markers.add((Marker) overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        markers.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        View content = window.view;
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        content.setTranslationY(window.yOffset);
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public Projection getProjection() {
        return new Projection(status, view);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /**
     * Test hook of this stand-in (the SDK gets the tap from its renderer): calls the stored
     * OnMarkerClickListener with the marker, as a tap on it would, and returns what it returned
     * (false when there is no listener or the marker is not clickable).
     */
    public boolean performMarkerClick(Marker marker) {
        OnMarkerClickListener l = markerClickListener;
        return l != null && marker != null && marker.clickable && l.onMarkerClick(marker);
    }

    /** The markers on the map, in the order added (for a test helper in this package). */
    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    /** Where the "my location" dot is drawn, or null. */
    LatLng myLocation() {
        return myLocationEnabled && myLocationData != null
                ? new LatLng(myLocationData.latitude, myLocationData.longitude) : null;
    }
}
