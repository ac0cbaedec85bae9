package com.velvodex.shop.client;

import android.content.Context;

import com.velvodex.shop.response.ApiResponse;

/**
 * 封装call，实现线程切换以及简单的异常处理
 */
public interface ApiCall<T extends ApiResponse> {

    /**
     * 发起异步请求
     *
     * @param context  context对象
     * @param callback 回调
     */
    void enqueue(Context context,ApiCallback<T> callback);

    /**
     * 克隆对象，用于保存参数两次请求
     */
    ApiCall<T> clone();

    /**
     * 取消请求
     */
    void cancel();

}
