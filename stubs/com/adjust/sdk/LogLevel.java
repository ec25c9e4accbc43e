/*
 * Stand-in for the Adjust attribution SDK's log levels (com.adjust.sdk, not served by the registry
 * reachable here). Called members only.
 */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
