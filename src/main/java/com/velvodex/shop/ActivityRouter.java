package com.velvodex.shop;

import android.content.Context;

/**
 * A screen that other screens can be started from.
 */
public interface ActivityRouter {
    Context getContext();
}
