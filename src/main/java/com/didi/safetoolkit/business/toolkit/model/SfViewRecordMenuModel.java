package com.didi.safetoolkit.business.toolkit.model;

import java.io.Serializable;

/**
 * What the trip recording page shows: whether recording is allowed, the law text's link and the
 * automatic recording setting.
 */
public class SfViewRecordMenuModel implements Serializable {
    public boolean canRecord;
    public String detailLawUrl;
    public boolean autoRecordEnable;
    public boolean autoRecordOn;
}
