// Stand-in for the navigation engine's (libc) type of what one map match found; the program only hands it to
// the engine, which is not rebuilt here, so it carries nothing.
package com.map.sdk.nav.libc.common;

public class DMKMatchResult {
}
