/*
 * Receives per-permission results with their list index, then the overall outcome.
 */
package com.ue.hipermission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onItemGranted(String permission, int position);

    void onItemDenied(String permission, int position);
}
