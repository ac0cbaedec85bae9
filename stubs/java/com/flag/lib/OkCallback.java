// Stand-in for com.flag.lib.OkCallback, the callback of the small OkHttp wrapper library the app
// calls 149 times (the library is not published in any registry served here): written from the
// app's call sites. Every caller overrides onResponse(String) and onFailure(String) and touches
// views in them, so OkHttp delivers both on the main thread. The type parameter is never used by
// the callers (two sites write OkCallback<String>, the rest use the raw type), which is why the
// response is declared as String and not as T.
package com.flag.lib;

import android.content.Context;

public abstract class OkCallback<T> {

    /** The application the call was made in (see OkHttp.main). */
    final Context application;

    public OkCallback(Context context) {
        application = context == null ? null : context.getApplicationContext();
    }

    /** The response body, whenever the server answered with a body (see OkHttp). */
    public abstract void onResponse(String response);

    /** A readable message: the HTTP status without a body, or the I/O error. */
    public abstract void onFailure(String error);
}
