// Stand-in for Android-PickerView (see builder/OptionsPickerBuilder): the settings the builder
// collects and OptionsPickerView reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * This stub has only a no-argument constructor, unlike the library's PickerOptions, which is built
 * with a picker-type argument.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public int option1, option2;
    public boolean restoreItem;
    public boolean isDialog;
    public boolean cancelable = true;
    public ViewGroup decorView;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 1.6f;
}
