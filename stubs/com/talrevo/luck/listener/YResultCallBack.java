// Stand-in for the talrevo ad SDK (YResultCallBack): told when an ad showed and when it closed.
package com.talrevo.luck.listener;

public interface YResultCallBack {
    void onSuccess();

    void onClose();
}
