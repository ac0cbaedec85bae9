/*
 * Callback reporting a clicked item's position together with its GuwenListBase.RowsDTO row.
 */
package com.velvodex.shop.callback;

import com.velvodex.shop.model.GuwenListBase;

public interface OnItemListener {
    void onItemListener(int pos, GuwenListBase.RowsDTO rowsDTO);
}
