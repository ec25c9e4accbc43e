package com.didi.beatles.im.access.style.customRes;

/**
 * IM 皮肤接口类
 */
public interface IIMSkin {
}
