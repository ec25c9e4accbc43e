/*
 * Stand-in for the Adjust attribution SDK's attribution record (com.adjust.sdk, not served by the
 * registry reachable here): the campaign that brought the install. Called members only.
 */
package com.adjust.sdk;

public class AdjustAttribution {

    /** The campaign's name; null for an organic install. */
    public String campaign;
}
