/*
 * Holds string keys for the channel sign flow fragment: one public fragment tag, plus three
 * private argument key names for the source, the action and the channel id.
 */
package com.didi.payment.base.sign;

import org.jetbrains.annotations.NotNull;

public final class ChannelSignFlowFragmentKt {
    @NotNull
    public static final String FRAGMENT_TAG_CHANNEL_SIGN = "fragment_tag_channel_sign_flow";
    @NotNull
    private static final String PARAM_SOURCE_FROM = "param_source_from";
    @NotNull
    private static final String PARAM_ACTION = "param_action";
    @NotNull
    private static final String PARAM_CHANNEL_ID = "param_channel_id";
}
