// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the "+" menu, a row of items (icon
// over name); a click goes to EaseChatFragment.onChatExtendMenuItemClick(view, itemId).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

/**
 * All items share one horizontal row at equal widths, unlike the kit's extend menu, which lays
 * them out in a paged grid.
 */
public class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {

    private final EaseChatInputMenu menu;

    EaseChatExtendMenu(Context context, EaseChatInputMenu menu) {
        super(context);
        this.menu = menu;
        setOrientation(HORIZONTAL);
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        TextView item = new TextView(getContext());
        item.setId(itemId);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        try {
            item.setText(nameRes);
        } catch (Resources.NotFoundException ignored) {
            // shown without a name
        }
        try {
            Drawable icon = ContextCompat.getDrawable(getContext(), drawableRes);
            item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        } catch (Resources.NotFoundException ignored) {
            // shown without an icon
        }
        item.setOnClickListener(v -> menu.onExtendItemClick(v, itemId));
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
