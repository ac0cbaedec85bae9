// Stand-in for the Hyphenate (Easemob) IM SDK (see chat/EMClient): the result of an operation.
// The stand-in calls it on the main thread.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
