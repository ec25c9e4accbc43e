package com.didi.dvm.patch.dvm_patch;

/** The app's router as the patch SDK uses it: set up with the config, then asked to open pages. */
public interface RouterAdapter {
    void init(DVMConfig config);

    void open(DVMPage page);
}
