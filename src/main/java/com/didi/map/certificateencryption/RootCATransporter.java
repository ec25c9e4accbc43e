package com.didi.map.certificateencryption;

/**
 * The transport that the address service (sug.search.SugRpcApi) names: its calls go through the
 * program's HTTP client, which trusts the system's root certificates.
 */
public class RootCATransporter {
}
