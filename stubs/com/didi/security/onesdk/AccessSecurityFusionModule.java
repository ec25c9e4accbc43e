/* Stand-in for the collection SDK's web bridge module (not served by any registry): pages may reach it by name, and it offers them no method here. */
package com.didi.security.onesdk;

public class AccessSecurityFusionModule {
}
