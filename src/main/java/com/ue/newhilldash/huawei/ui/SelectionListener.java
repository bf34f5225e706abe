/*
 * Notified with the index of the newly selected item.
 */
package com.ue.newhilldash.huawei.ui;

public interface SelectionListener {
    void onSelect(int index);
}
