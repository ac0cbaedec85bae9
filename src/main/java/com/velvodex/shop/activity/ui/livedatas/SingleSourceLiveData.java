/*
 * Mirrors the values of one swappable LiveData source. setSource replaces the source, and the
 * inner observer stays attached to it only while this LiveData has active observers, through
 * onActive and onInactive. Each forwarded value goes through setValue, so it is dispatched on the
 * main thread.
 */
package com.velvodex.shop.activity.ui.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> lastSource;
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // Null is always forwarded. A non-null value is forwarded only if it is a different
            // object, compared by reference, from the last one, so re-emitting the same instance
            // is ignored.
            if (t == null || t != lastData){
                lastData = t;
                setValue(t);
            }
        }
    };
    private T lastData;

    public void setSource(LiveData<T> source) {
        // Passing the current source again does nothing, which avoids registering the observer
        // twice.
        if (lastSource == source)return;
        if (lastSource != null){
            lastSource.removeObserver(observer);
        }
        lastSource = source;
        // With no active observers, the new source is attached later in onActive.
        if (hasActiveObservers()){
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null){
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null){
            lastSource.removeObserver(observer);
        }
    }
}
