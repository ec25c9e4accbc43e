// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer CodeMtResponse of the sign-in service,
// which is not rebuilt: how the sent code looks (its length), its type, the prompt to show and
// whether a voice call can bring it.
package com.didi.unifylogin.base.net.pojo.response;

public class CodeMtResponse extends BaseResponse {
    public Pattern pattern;
    public int code_type;
    public String prompt;
    public boolean voiceSupport;

    public static class Pattern {
        public int codeLen;
    }
}
