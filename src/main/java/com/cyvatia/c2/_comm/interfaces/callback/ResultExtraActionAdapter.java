/*
 * Gives empty defaults for the progress, success and cancel hooks, so subclasses implement only
 * onError, onSuccess and onFinish.
 */
package com.cyvatia.c2._comm.interfaces.callback;

import com.cyvatia.c2._comm.interfaces.ResultExtraActionListener;

/**
 * <B>适配器ResultExtraActionAdapter</B>
 */
public abstract class ResultExtraActionAdapter<T> implements ResultExtraActionListener<T> {
    @Override
    public void success() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void cancel(){

    }

    /**
     * Also empties onError and onFinish, leaving onSuccess as the one method to write, as the
     * banner request in BannerNavigator does.
     */
    public abstract static class ErrorFinishAdapter<T> extends ResultExtraActionAdapter<T>
    {
        @Override
        public void onError(Throwable e, String msg) {

        }

        @Override
        public void onFinish() {

        }
    }
}
