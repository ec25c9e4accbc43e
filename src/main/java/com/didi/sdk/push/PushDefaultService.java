package com.didi.sdk.push;

import annotation.AutoRegistered;

/**
 * Declares no members of its own; all behaviour comes from DnsPollingListener.
 */
@AutoRegistered
public class PushDefaultService extends DnsPollingListener {
}
