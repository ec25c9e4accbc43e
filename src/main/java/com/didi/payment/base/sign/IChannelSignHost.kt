package com.didi.payment.base.sign

/**
 * A page that runs a channel sign flow (ChannelSignMgr.doSign): the sign callbacks that come back
 * from the channel's app hand their result to its sign flow.
 */
interface IChannelSignHost
