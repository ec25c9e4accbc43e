/*
 * Empty subclass of PushServiceBase marked AutoRegistered, so all its behaviour is inherited.
 */
package com.didi.sdk.push;

import registry.AutoRegistered;

@AutoRegistered
public class PushService extends PushServiceBase{

}
