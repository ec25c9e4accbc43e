package com.didiglobal.permission.annotation.core;

import java.io.Serializable;

/**
 * Serializable, so a listener can be passed along with serialized data.
 */
public interface PermissionListener extends Serializable {

    void onGranted();

    void onDenied(int deniedCode);

    void onFailed(int failedCode);
}
