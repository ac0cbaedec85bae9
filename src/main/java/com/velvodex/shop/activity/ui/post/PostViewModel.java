/*
 * Holds one observable text value, set to a fixed label at construction and exposed read-only
 * through getText.
 */
package com.velvodex.shop.activity.ui.post;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PostViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public PostViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("发布");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
