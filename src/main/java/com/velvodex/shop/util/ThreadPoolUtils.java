package com.velvodex.shop.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A thread pool of the chosen kind for background work such as building share images.
 */
public class ThreadPoolUtils {

    public enum Type {
        FixedThread,
        CachedThread,
        SingleThread
    }

    private final ExecutorService mExecutor;

    /**
     * corePoolSize is the thread count of a FixedThread pool; the other kinds ignore it.
     */
    public ThreadPoolUtils(Type type, int corePoolSize) {
        switch (type) {
            case FixedThread:
                mExecutor = Executors.newFixedThreadPool(Math.max(1, corePoolSize));
                break;
            case SingleThread:
                mExecutor = Executors.newSingleThreadExecutor();
                break;
            default:
                mExecutor = Executors.newCachedThreadPool();
                break;
        }
    }

    public void execute(Runnable command) {
        mExecutor.execute(command);
    }
}
