// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer DeleteAccountResponse of the sign-in service,
// which is not rebuilt: a tip, a description and what deleting the account affects (or what the
// service recommends instead).
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class DeleteAccountResponse extends BaseResponse {
    public String tip;
    public String description;
    public List<DeleteContent> deleteContents;
    public List<DeleteContent> recommendContents;

    public String getTip() {
        return tip;
    }

    public String getDescription() {
        return description;
    }

    public List<DeleteContent> getDeleteContents() {
        return deleteContents;
    }

    public List<DeleteContent> getRecommendContents() {
        return recommendContents;
    }

    /** One thing that deleting the account affects: its title, tag and text. */
    public static class DeleteContent {
        public String title;
        public String tag;
        public String desc;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getDesc() {
            return desc;
        }

        public DeleteContent setDesc(String desc) {
            this.desc = desc;
            return this;
        }
    }
}
