package com.didi.payment.commonsdk.basemodel.account;

import java.io.Serializable;

/**
 * The wallet account's freeze state as the server gives it: the notice's title, subtitle, colour
 * and link, the freeze status (0 none; 2 blocked) and the confirm dialog shown for it.
 */
public class AccountFreezeData implements Serializable {

    public static final int STATUS_BLOCKED = 2;

    public int freezeStatus;
    public String title;
    public String subTitle;
    public String color;
    public String link;
    public DialogData dialogData;

    public boolean isBlocked() {
        return freezeStatus == STATUS_BLOCKED;
    }

    /** The confirm dialog of a frozen account: its texts, buttons and the page that lifts the freeze. */
    public static class DialogData implements Serializable {
        public String title;
        public String content;
        public String landingUrl;
        public String btnPos;
        public String btnNeg;
    }

    /** A dialog made from the server's one, with the caller's button texts. */
    public static final class Builder {
        private final DialogData data = new DialogData();

        public static Builder from(AccountFreezeData freezeData) {
            Builder builder = new Builder();
            DialogData source = freezeData != null ? freezeData.dialogData : null;
            if (source != null) {
                builder.data.title = source.title;
                builder.data.content = source.content;
                builder.data.landingUrl = source.landingUrl;
            } else if (freezeData != null) {
                builder.data.title = freezeData.title;
                builder.data.content = freezeData.subTitle;
                builder.data.landingUrl = freezeData.link;
            }
            return builder;
        }

        public Builder btnPos(String text) {
            data.btnPos = text;
            return this;
        }

        public Builder btnNeg(String text) {
            data.btnNeg = text;
            return this;
        }

        public DialogData build() {
            return data;
        }
    }
}
