// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer DeleteUserResponse of the sign-in service,
// which is not rebuilt: when the deletion is refused, a title, a description and what stands in
// its way.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class DeleteUserResponse extends BaseResponse {
    public String title;
    public String description;
    public List<DeleteContent> deleteContents;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<DeleteContent> getDeleteContents() {
        return deleteContents;
    }

    /** One thing that stands in the way of the deletion: its title, tag and text. */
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
