// Stand-in for Android-PickerView's wheel item interface (com.contrarywind; not published in any
// registry served here): the text a WheelView shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
