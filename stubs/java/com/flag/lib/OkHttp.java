// Stand-in for com.flag.lib.OkHttp, a small static wrapper over OkHttp 3 that the app calls 149
// times (the library is not published in any registry served here): written from the app's call
// sites (shared/inventory/thirdparty.md section 8). It sends the request with OkHttp 3 and hands
// the answer to the OkCallback on the main thread.
//
// Maps may be null, generic or raw (Map<String,String>, Map<String,Object>, raw Map/HashMap are
// all passed); null keys and null values are skipped. Headers and query values are sent as
// String.valueOf(value).
//
// A response with a body goes to onResponse(body) whatever its HTTP status, because the callers
// read the JSON "code" themselves (401 -> session cleared, else "msg" shown). A response without
// a body that is not 2xx, and any I/O error, goes to onFailure(message).
package com.flag.lib;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class OkHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private OkHttp() {
    }

    public static void get(String url, Map<String, ?> headers, Map<String, ?> params, OkCallback cb) {
        Request.Builder request = request(url, headers, params, cb);
        if (request != null) send(request.get(), cb);
    }

    public static void get(String url, Map<String, ?> params, OkCallback cb) {
        get(url, null, params, cb);
    }

    public static void postJson(String url, String json, Map<String, ?> headers, OkCallback cb) {
        Request.Builder request = request(url, headers, null, cb);
        if (request != null) send(request.post(json(json)), cb);
    }

    public static void postJson(String url, String json, OkCallback cb) {
        postJson(url, json, null, cb);
    }

    public static void putJson(String url, String json, Map<String, ?> headers, OkCallback cb) {
        Request.Builder request = request(url, headers, null, cb);
        if (request != null) send(request.put(json(json)), cb);
    }

    public static void delete(String url, Map<String, ?> headers, Map<String, ?> params, OkCallback cb) {
        Request.Builder request = request(url, headers, params, cb);
        if (request != null) send(request.delete(), cb);
    }

    /** Multipart POST of one file under fieldName, with one header (always Authorization here). */
    public static void upload(String url, String headerName, String headerValue, String fieldName,
                              String filePath, OkCallback cb) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            fail(cb, "file not found: " + filePath);
            return;
        }
        Request.Builder request = request(url, null, null, cb);
        if (request == null) return;
        if (headerName != null && headerValue != null) request.header(headerName, headerValue);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file))
                .build();
        send(request.post(body), cb);
    }

    private static RequestBody json(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    /** The URL with the params appended to its query and the headers set; null (after onFailure) for a bad URL. */
    private static Request.Builder request(String url, Map<String, ?> headers, Map<String, ?> params, OkCallback cb) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            fail(cb, "bad url: " + url);
            return null;
        }
        HttpUrl.Builder query = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(query.build());
        if (headers != null) {
            for (Map.Entry<String, ?> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) request.header(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return request;
    }

    private static void send(Request.Builder request, OkCallback cb) {
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(cb, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail(cb, e.getMessage() != null ? e.getMessage() : e.toString());
                    return;
                } finally {
                    response.close();
                }
                if (!body.isEmpty() || response.isSuccessful()) {
                    main(cb, () -> cb.onResponse(body));
                } else {
                    fail(cb, "HTTP " + response.code() + " " + response.message());
                }
            }
        });
    }

    private static void fail(OkCallback cb, String message) {
        main(cb, () -> cb.onFailure(message));
    }

    /**
     * Delivers on the main thread. An answer is dropped when the application it was asked for is
     * no longer the running one: a device keeps one per process, a test host starts one per test.
     */
    private static void main(OkCallback cb, Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object running = currentApplication();
            if (cb != null && (cb.application == null || running == null || cb.application == running)) r.run();
        });
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
