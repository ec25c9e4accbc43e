package com.didiglobal.driver.online;

import java.io.Serializable;
import java.util.List;

/**
 * A pop-up that the server sends with the online status and the home page's index data: a title,
 * a message (HTML) and up to two option buttons, each opening its url.
 */
public class PopupInfo implements Serializable {
    public int popup_type;
    public String title;
    public String context;
    public List<Option> options;

    public static class Option implements Serializable {
        public int type;
        public String text;
        public String url;
    }
}
