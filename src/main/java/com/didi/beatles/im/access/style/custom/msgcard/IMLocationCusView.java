package com.didi.beatles.im.access.style.custom.msgcard;

/*
 * 位置消息自定义View
 * */
public abstract class IMLocationCusView extends IMMsgCardCusView {

}
