package com.alibaba.mobileim.channel.event;

/**
 * Stand-in for the Alibaba IM SDK's asynchronous result callback. The stand-in's services answer
 * at once, on the caller's thread.
 */
public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
