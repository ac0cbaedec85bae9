// Stand-in for Android-PickerView (com.bigkoo.pickerview; not published in any registry served
// here): called with the custom layout (setLayoutRes) once it is inflated, during build().
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
