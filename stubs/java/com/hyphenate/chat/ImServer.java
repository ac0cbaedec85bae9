// Part of the Hyphenate IM stand-in (see EMClient): the HTTP link to the IM server, which the
// app's backend replacement (stubs/server) plays under the app's one base URL (system property
// shop.baseUrl, default the literal of client/Constant.BASE_URL). JSON in and out; every answer
// is {code, msg?, data?}; code != 200 and HTTP/I-O failures throw ImServer.Failure.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class ImServer {

    static final String DEFAULT_BASE_URL = "http://manager.shop-api.example/prod-api/";
    /** The code given to EMCallBack.onError when the server can't be reached. */
    static final int SERVER_NOT_REACHABLE = 300;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ImServer() {
    }

    /** GET path?k1=v1&k2=v2...; returns the "data" of the answer (null if none). */
    static JsonElement get(String path, String... query) throws Failure {
        return call(new Request.Builder().url(url(path, query)).get().build());
    }

    /** POST path?query with a JSON body (an empty object if null); returns the "data" of the answer. */
    static JsonElement post(String path, JsonObject body, String... query) throws Failure {
        String json = body == null ? "{}" : body.toString();
        return call(new Request.Builder().url(url(path, query)).post(RequestBody.create(JSON, json)).build());
    }

    private static HttpUrl url(String path, String... query) throws Failure {
        String base = System.getProperty("shop.baseUrl", DEFAULT_BASE_URL);
        HttpUrl url = HttpUrl.parse((base.endsWith("/") ? base : base + "/") + path);
        if (url == null) throw new Failure(SERVER_NOT_REACHABLE, "bad IM server URL: " + base + path);
        HttpUrl.Builder b = url.newBuilder();
        for (int i = 0; i + 1 < query.length; i += 2) b.addQueryParameter(query[i], query[i + 1]);
        return b.build();
    }

    private static JsonElement call(Request request) throws Failure {
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            JsonObject answer;
            try {
                answer = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notAnObject) {
                throw new Failure(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            int code = answer.has("code") ? answer.get("code").getAsInt() : response.code();
            if (code != 200) {
                JsonElement msg = answer.get("msg");
                throw new Failure(code, msg != null && !msg.isJsonNull() ? msg.getAsString() : "code " + code);
            }
            return answer.get("data");
        } catch (IOException e) {
            throw new Failure(SERVER_NOT_REACHABLE, String.valueOf(e.getMessage()));
        }
    }
}
