// Stand-in for Android-PickerView (see CustomListener): told each time a wheel's item changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
