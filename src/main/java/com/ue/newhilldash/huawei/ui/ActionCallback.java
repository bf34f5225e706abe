/*
 * Receives the view that triggered an action, such as the install button.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

interface ActionCallback {
    void onAction(View trigger);
}
