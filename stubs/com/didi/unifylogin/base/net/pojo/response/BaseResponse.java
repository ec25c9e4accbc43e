// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer of the sign-in service: its error
// number (0 for success) and error text.
package com.didi.unifylogin.base.net.pojo.response;

public class BaseResponse {
    public int errno;
    public String error;
}
