/*
 * Callback contract for one request, covering error, success with a BaseResponse, finish,
 * progress, and success and cancel hooks that carry no data.
 */
package com.cyvatia.c2._comm.interfaces;

import com.cyvatia.c2._comm.base.BaseResponse;

public interface ResultExtraActionListener<T>
{
    void onError(Throwable e, String msg);

    void onSuccess(BaseResponse<T> result);

    void onFinish();

    void onLoading(long total, long current, boolean isDownloading);

    void success();

    void cancel();
}
