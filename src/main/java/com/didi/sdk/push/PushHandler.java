package com.didi.sdk.push;

/**
 * The push channel's handle that the network SDK is given at start
 * ({@code NetSdk.setPushHandler}), so requests can know the push connection the app keeps.
 */
public class PushHandler {
}
