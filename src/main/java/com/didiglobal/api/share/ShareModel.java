package com.didiglobal.api.share;

import java.util.List;

/**
 * What a page asks to share: the channels it offers. A page without channels offers no share
 * entrance.
 */
public class ShareModel {
    public List<ChannelModel> channelModels;

    /**
     * One share channel of a page.
     */
    public static class ChannelModel {
    }
}
