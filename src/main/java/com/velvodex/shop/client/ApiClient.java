/*
 * Builds Retrofit service proxies over one shared OkHttp builder that logs basic request lines and
 * adds an Authorization header from a static token. createService reloads the token from
 * preferences, adds each interceptor once, and rebuilds the client and Retrofit on every call.
 * setToken updates both the field and the stored copy.
 */
package com.velvodex.shop.client;

import android.util.Log;

import com.velvodex.shop.App;
import com.velvodex.shop.preferences.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit构建类
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static final Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create());

    //创建 OKHttpClient
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    //log 拦截器
    private static final HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(
            HttpLoggingInterceptor.Level.BASIC);//日志打印拦截数据部分

    private static String token;
    //添加 token
    private static final Interceptor authInterceptor = chain -> {
        Request original = chain.request();
        Request request = original;
        if (token != null) {
            request = original.newBuilder().header("Authorization", token).build();
        }

        Log.e("intercept==", token != null ? "token set" : "no token");
        return chain.proceed(request);
    };

    public static <S> S createService(Class<S> serviceClass) {
        token = (String) AppPreferences.get(App.getInstance(),"token","");

        // The builder is shared across calls, so these contains checks keep repeated createService
        // calls from stacking duplicate interceptors.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }

        if (!httpClient.interceptors().contains(authInterceptor)) {
            httpClient.addInterceptor(authInterceptor);
        }

        builder.client(httpClient.build());
        retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public static void setToken(String token){
        ApiClient.token  = token;
        // A null token clears the stored entry instead of saving null.
        if(ApiClient.token==null){
            AppPreferences.remove(App.getInstance(),"token");
        }else {
            AppPreferences.put(App.getInstance(),"token",ApiClient.token);
        }
    }
}
