package com.example.pjhshop.callback;

/**
 *
 * @desc   itemView 里面的数据callBack
 */
public interface OnItemPageListener<T>{
    /**
     * Called with the data item bound to an itemView; T is whatever item type the implementer
     * chooses.
     */
    void setOnItemPageListener(T t);
}
