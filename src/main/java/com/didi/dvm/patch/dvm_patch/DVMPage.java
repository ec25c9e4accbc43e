package com.didi.dvm.patch.dvm_patch;

/** A page that DVM.open hands to the app's router adapter. */
public class DVMPage {
}
