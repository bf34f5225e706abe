/*
 * Lifecycle events of a reward video: start, completion, error, skip and close.
 */
package com.ue.newhilldash.huawei.ui;

public interface RewardVideoCallback {
    void onComplete();

    void onError(String errorMessage);

    void onSkip();

    void onClose();

    void onStart();
}
