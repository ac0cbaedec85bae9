/*
 * Lets Retrofit service methods return ApiCall. get accepts only return types whose raw type is
 * ApiCall and takes the type argument as the body type to convert. The adapter it builds wraps
 * each Call in ApiCallAdapter with the executor that runs callbacks. Any other return type gets
 * null, so Retrofit tries the next factory.
 */
package com.velvodex.shop.client;

import android.os.Handler;
import android.os.Looper;

import com.velvodex.shop.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 把Retrofit的Call转成ApiCall，回调在Retrofit的callbackExecutor（主线程）上执行
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // A raw ApiCall has no body type to convert to, so it fails when Retrofit builds the
        // adapter for that method.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall must have generic type (e.g., ApiCall<ObjectResponse<T>>)");
        }
        // For ApiCall<ObjectResponse<User>> this is ObjectResponse<User>, and a wildcard such as ?
        // extends X becomes X.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Retrofit gives the main thread executor only where it finds Dalvik; elsewhere the main looper is used.
        Executor callbackExecutor = retrofit.callbackExecutor();
        if (callbackExecutor == null) {
            // Handler.post is used as an Executor so that callbacks still run on the main thread.
            callbackExecutor = new Handler(Looper.getMainLooper())::post;
        }
        return new ErrorHandlingCallAdapter<>(responseType, callbackExecutor);
    }

    /**
     * Holds only the body type and the executor, and each adapted Call gets its own
     * ApiCallAdapter.
     */
    private static final class ErrorHandlingCallAdapter<R extends ApiResponse> implements CallAdapter<R, ApiCall<R>> {
        private final Type responseType;
        private final Executor callbackExecutor;

        ErrorHandlingCallAdapter(Type responseType, Executor callbackExecutor) {
            this.responseType = responseType;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public ApiCall<R> adapt(Call<R> call) {
            return new ApiCallAdapter<>(call, callbackExecutor);
        }
    }
}
