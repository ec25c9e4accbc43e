package com.didichuxing.diface.biz.guide.M;

import com.didichuxing.diface.core.BaseParam;

/** The face check's guide request: the check's session and business, region, company and extras. */
public class GuideParam extends BaseParam {
    public String sessionId;
    public int bizCode;
    public int regionId;
    public String company;
    public String extraData;
}
