package com.didi.commoninterfacelib.permission;

/**
 * The answer to a permission request: whether all permissions were granted, and those that were
 * not (empty when all were).
 */
public interface PermissionCallback {
    void onResult(boolean granted, String[] denied);
}
