/*
 * One requested permission: the system permission string, the name shown for it and the icon
 * resource that PermissionActivity tints.
 */
package com.ue.hipermission;

public class PermissionItem {
    public String permission;
    public String permissionName;
    public int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
