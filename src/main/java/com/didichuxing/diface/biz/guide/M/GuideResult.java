package com.didichuxing.diface.biz.guide.M;

import java.io.Serializable;

/**
 * The face check's guide config as the server answers it; the guide screen carries it to the
 * check that follows (extra "guide_result").
 */
public class GuideResult implements Serializable {
}
