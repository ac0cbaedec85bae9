package com.example.pjhshop.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Forwards values from one replaceable source LiveData. The source is observed only while this
 * LiveData has active observers.
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    private LiveData<T> lastSource;
    private T lastData=null;
    private final Observer<T> observer =   new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // Drops a non-null value identical to the last one forwarded, so re-attaching to a
            // source doesn't resend it. Null always passes.
            if(null!=t&&t==lastData) return;
            lastData=t;
            setValue(t);
        }
    };

    public void setSource(LiveData<T> source){
        // Passing the current source again is a no-op.
        if(lastSource==source) {
            return;
        }
        if(lastSource!=null) {
            lastSource.removeObserver(observer);
        }
        lastSource=source;
        if(hasActiveObservers()) {
            // Attach now if already active; otherwise onActive attaches later.
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if(lastSource != null) {
            lastSource.observeForever(observer);
        }
    }
    @Override
    protected void onInactive() {
        super.onInactive();
        if(lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }
}
