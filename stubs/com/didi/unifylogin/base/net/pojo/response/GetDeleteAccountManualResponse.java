// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer GetDeleteAccountManualResponse of the sign-in service,
// which is not rebuilt: the manual deletion page's title, subtitle, description and warnings.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class GetDeleteAccountManualResponse extends BaseResponse {
    public String title;
    public String subtitle;
    public String description;
    public List<DeleteContent> deleteContents;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public List<DeleteContent> getDeleteContents() {
        return deleteContents;
    }

    /** One warning of the page: its title, tag and text. */
    public static class DeleteContent {
        public String title;
        public String tag;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
}
