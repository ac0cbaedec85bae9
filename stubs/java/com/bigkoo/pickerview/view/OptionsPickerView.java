// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview; not published in any
// registry served here): written from the app's callers (popuwindow/ScreenMorePopu). A small
// working option picker with up to three linked wheels (com.contrarywind.view.WheelView):
// setPicker fills them (the second wheel shows options2.get(first index)), the builder's
// setSelectOptions picks the starting items, each change is reported to the
// OnOptionsSelectChangeListener, returnData() gives the current indexes to the
// OnOptionsSelectListener. show() adds the picker to the decor view (or shows it in a Dialog with
// isDialog(true)); dismiss() takes it away. The wheels of a custom layout are found by the id
// names options1 / options2 / options3 (the library has no R class here).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final FrameLayout root;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        root = new FrameLayout(context);
        root.setClickable(true);
        if (options.layoutRes != 0) {
            LayoutInflater.from(context).inflate(options.layoutRes, root);
            for (int i = 0; i < 3; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
                View v = id == 0 ? null : root.findViewById(id);
                wheels[i] = v instanceof WheelView ? (WheelView) v : null;
            }
            if (options.customListener != null) options.customListener.customLayout(root);
        } else {
            root.addView(defaultLayout(context));
        }
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setTextSize(options.textSizeContent);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            final int column = i;
            w.setOnItemSelectedListener(index -> onWheelChanged(column));
        }
    }

    /** Cancel / confirm bar over three wheels, for a builder without setLayoutRes. */
    private View defaultLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        return layout;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        if (wheels[0] != null) {
            wheels[0].setItems(options1Items);
            wheels[0].setCurrentItem(options.option1);
        }
        fillSecondWheel();
        if (wheels[1] != null) {
            wheels[1].setCurrentItem(options.option2);
            wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        }
        if (wheels[2] != null) wheels[2].setVisibility(View.GONE);
    }

    private void fillSecondWheel() {
        if (wheels[1] == null || options2Items == null) return;
        int first = current(0);
        wheels[1].setItems(first < options2Items.size() ? options2Items.get(first) : null);
    }

    private void onWheelChanged(int column) {
        if (column == 0) {
            int kept = current(1);
            fillSecondWheel();
            if (wheels[1] != null) wheels[1].setCurrentItem(options.restoreItem ? 0 : kept);
        }
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(current(0), current(1), current(2));
        }
    }

    private int current(int column) {
        WheelView w = wheels[column];
        return w == null || w.getVisibility() == View.GONE ? 0 : w.getCurrentItem();
    }

    /** Gives the current indexes to the OnOptionsSelectListener of the builder. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), root);
        }
    }

    public void show() {
        show(true);
    }

    /** animate is ignored: the picker appears at once. */
    public void show(boolean animate) {
        if (isShowing()) return;
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setContentView(root);
            dialog.show();
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null && options.context instanceof Activity) {
            decor = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decor == null) return;
        decor.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }
}
