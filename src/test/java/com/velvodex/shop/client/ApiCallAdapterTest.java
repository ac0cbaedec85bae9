/*
 * Tests ErrorHandlingCallAdapterFactory inside a Retrofit set up like the app's. An OkHttp
 * interceptor answers every call locally with HTTP 200 and a JSON body that echoes the requested
 * code, so only the code in the body decides the outcome. The test checks which callback runs and
 * whether a toast is shown for a given code.
 */
package com.velvodex.shop.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvodex.shop.TestSupport;
import com.velvodex.shop.response.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class ApiCallAdapterTest {

    interface Probe {
        @GET("probe")
        ApiCall<ApiResponse> probe(@Query("code") int code);
    }

    /** A Retrofit built as ApiClient builds it, over a client that answers {code, message: "m<code>"}. */
    private static final Probe probe = new Retrofit.Builder()
            .baseUrl("http://127.0.0.1/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                // The interceptor never calls proceed, so no request leaves the process. For
                // code=1001 it answers {"code":1001,"message":"m1001"}.
                String code = chain.request().url().queryParameter("code");
                return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":" + code + ",\"message\":\"m" + code + "\"}"))
                        .build();
            }).build())
            .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(Probe.class);

    /** "success" or "failure: <message>", as the callback was told on the main thread. */
    private static String outcome(int code) {
        // A one-element array lets the anonymous callback store its result for the outer method to
        // read.
        String[] got = new String[1];
        probe.probe(code).enqueue(RuntimeEnvironment.getApplication(), new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, ApiResponse response) {
                got[0] = "success";
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                got[0] = "failure: " + t.getMessage();
            }
        });
        // Polls until either callback has written a result.
        TestSupport.await(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void code200SucceedsCodesAbove999ShowTheirMessageAndFailOthersFail() {
        assertEquals("success", outcome(200));
        // A success shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertEquals("failure: m1001", outcome(1001));
        assertEquals("m1001", ShadowToast.getTextOfLatestToast());

        // Reset so the m1001 toast left from the previous call does not make the next assertNull
        // fail.
        ShadowToast.reset();
        assertEquals("failure: m500", outcome(500));
        assertNull(ShadowToast.getTextOfLatestToast());
        // 999 is the boundary: it is not above 999, so it fails like 500 and shows no toast.
        assertEquals("failure: m999", outcome(999));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
