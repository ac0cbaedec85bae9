// Stand-in for the Baidu location SDK (com.baidu.location; a device service, not available here):
// written from the app's callers. This client reports ONE location per start()/requestLocation()
// to its registered listeners, posted on the main looper, taken from system properties:
//   shop.location.lat / shop.location.lng      (default 39.9087 / 116.3975, Tian'anmen, Beijing)
//   shop.location.city / .district / .street  (default 北京市 / 东城区 / 东长安街)
//   shop.location.poi                          (default 天安门广场, the PoiRegion name)
// The constructor throws no checked exception (the callers never wrap it in try/catch). The
// options are kept but change nothing: there is no scan interval, GPS or network behind it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    /** Asks for a fix while started; one fix is pending at most, so start() + requestLocation() report once. */
    public int requestLocation() {
        if (!started) return 1;
        report();
        return 0;
    }

    /** The web page's assisted location is not available: nothing is injected into the WebView. */
    public void enableAssistantLocation(WebView webView) {
    }

    public void disableAssistantLocation() {
    }

    private void report() {
        if (pending) return;
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            if (!started) return;
            BDLocation location = BDLocation.fromSettings();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                if (started) l.onReceiveLocation(location);
            }
        });
    }
}
