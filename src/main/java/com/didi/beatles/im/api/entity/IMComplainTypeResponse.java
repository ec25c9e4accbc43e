package com.didi.beatles.im.api.entity;

import java.io.Serializable;
import java.util.List;

/** The complaint types that the messaging server offers for a chat, with the complaint rules. */
public class IMComplainTypeResponse extends IMBaseResponse {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {
        private ComplaintInfoBean complaint_info;

        public ComplaintInfoBean getComplaint_info() {
            return complaint_info;
        }

        public static class ComplaintInfoBean implements Serializable {
            public List<TypeListBean> type_list;
            public RulesContBean rules_cont;

            public static class TypeListBean implements Serializable {
                public int id;
                public String type;
            }

            public static class RulesContBean implements Serializable {
                public String link;
            }
        }
    }
}
