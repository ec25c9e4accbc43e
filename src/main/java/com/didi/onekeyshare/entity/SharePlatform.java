package com.didi.onekeyshare.entity;

/** Where a share goes. */
public enum SharePlatform {
    /** The shared picture is saved into the device's pictures. */
    SAVEIMAGE_PLATFORM
}
