// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. A marker icon:
// the bitmap BitmapDescriptorFactory rendered.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
