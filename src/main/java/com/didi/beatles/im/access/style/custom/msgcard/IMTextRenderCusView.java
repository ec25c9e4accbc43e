package com.didi.beatles.im.access.style.custom.msgcard;

/**
 * Description:文本消息渲染业务回调类
 */
public abstract class IMTextRenderCusView extends IMMsgCardCusView {

}
