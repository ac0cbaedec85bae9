package com.velvodex.shop.client;

import retrofit2.Call;

/**
 * 回调
 */
public interface ApiCallback<T> {

    /**
     * 成功回调
     */
    void onSuccess(Call<T> call, T response);

    /**
     * 业务异常回调
     */
    void onFailure(Call<T> call, Throwable t);

    /**
     * 网络错误回调
     */
    default void onNetworkError(Call<T> call, Throwable t) {
    }
}
