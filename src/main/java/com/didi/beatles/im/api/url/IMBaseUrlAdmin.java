package com.didi.beatles.im.api.url;

/**
 * IM 后台管理 server
 */
public abstract class IMBaseUrlAdmin extends IMBaseUrl {

}
