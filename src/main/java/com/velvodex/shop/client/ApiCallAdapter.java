/*
 * Wraps a Retrofit call so that its result reaches an ApiCallback on a given executor. The
 * executor step also sorts the result: only a body code of 200 counts as success. A missing body,
 * any other code, or a transport error goes to onFailure as a new RuntimeException. Codes above
 * 999 and all transport errors also show a toast through the passed context, so that context must
 * be able to show toasts on the executor's thread.
 */
package com.velvodex.shop.client;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.velvodex.shop.response.ApiResponse;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装Call
 */
public class ApiCallAdapter<T extends ApiResponse> implements ApiCall<T> {

    /**
     * The wrapped Retrofit call; cancel and clone pass straight through to it.
     */
    private final Call<T> call;
    /**
     * Where every callback runs; when it is null, both result paths are skipped, so the callback
     * is then never invoked.
     */
    private final Executor callbackExecutor;

    ApiCallAdapter(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void cancel() {
        call.cancel();
    }
    
    @Override
    public void enqueue(final Context context, final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call,final Response<T> response) {
                if (callbackExecutor != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            int code = response.code();
                            // Retrofit leaves the body null for a non-2xx status such as 404, so
                            // that case becomes a failure carrying the HTTP code.
                            ApiResponse body = response.body();
                            if (body == null) {
                                Log.e("API","接口调用出错：httpCode="+code);
                                callback.onFailure(call,new RuntimeException("接口调用出错：httpCode="+code));
                                return;
                            }
                            int bodyCode = body.getCode();
                            if (bodyCode == 200) {
                                callback.onSuccess(call, response.body());
                            }
                            else if(bodyCode>999){
                                Log.e("API","接口调用出错：code="+bodyCode+", message="+body.getMessage());
                                showToast(context,body.getMessage());
                                callback.onFailure(call,new RuntimeException(body.getMessage()));
                            }
                            else {
                                callback.onFailure(call,new RuntimeException(body.getMessage()));
                                Log.e("API","接口调用出错：code="+bodyCode+", message="+body.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                if (callbackExecutor != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // A cancelled call still reaches onFailure in Retrofit, so it is
                            // dropped here without a toast or a callback.
                            if (call.isCanceled()) {
                                return;
                            }
                            // SocketException and SocketTimeoutException are both IOExceptions, so
                            // any I/O failure takes this branch, and the callback gets a generic
                            // network error message instead of the cause.
                            if (t instanceof IOException|| t instanceof SocketException
                                    ||t instanceof SocketTimeoutException) {
                                Log.e("API","网络错误",t);
                                Toast.makeText(context, "网络错误："+t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                callback.onFailure(call,new RuntimeException("网络错误"));
                            } else {
                                Log.e("API","接口调用出错",t);
                                Toast.makeText(context, "接口调用出错："+t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                callback.onFailure(call,new RuntimeException("请求异常"));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public ApiCall<T> clone() {
        // The copy has a fresh call with the same request and the same executor, so it can be
        // enqueued even after this one has run.
        return new ApiCallAdapter<>(call.clone(), callbackExecutor);
    }

    private void showToast(Context context,String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        //居中显示
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
