package com.didi.commoninterfacelib.permission

/** A page that may ask the driver for permissions (PermissionUtil asks through it). */
interface PermissionHost
