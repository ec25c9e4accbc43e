// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer ListDeleteAccountReasonsResponse of the sign-in service,
// which is not rebuilt: the reasons page's title, description and reasons.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class ListDeleteAccountReasonsResponse extends BaseResponse {

    public String title;
    public String description;
    public List<String> reasons;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getReasons() {
        return reasons;
    }
}
