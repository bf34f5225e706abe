/*
 * Receives playback position updates and a final notice when playback finishes.
 */
package com.ue.newhilldash.huawei.ui;

public interface ProgressCallback {
    void onProgress(int position);
    void onFinish();
}
