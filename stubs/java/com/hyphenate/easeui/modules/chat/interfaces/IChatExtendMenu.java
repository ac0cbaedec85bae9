// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the "+" menu under the chat input.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {

    /** Removes every item. */
    void clear();

    /** Adds an item: a name string, an icon drawable and the id given to the item click. */
    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
