/*
 * An auto-registered class that adds no members of its own to DnsPollingListener.
 */
package com.didi.sdk.push;

import registry.AutoRegistered;

@AutoRegistered
public class PushDefaultService extends DnsPollingListener {
}
