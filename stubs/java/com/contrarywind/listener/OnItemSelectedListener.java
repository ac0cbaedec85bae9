// Stand-in for Android-PickerView's wheel listener (see com.contrarywind.view.WheelView).
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
