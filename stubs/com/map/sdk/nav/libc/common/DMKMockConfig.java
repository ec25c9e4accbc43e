// Stand-in for the navigation engine's (libc) type of the map matcher's mock-location settings; the program only hands it to
// the engine, which is not rebuilt here, so it carries nothing.
package com.map.sdk.nav.libc.common;

public class DMKMockConfig {
}
