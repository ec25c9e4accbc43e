/*
 * Final holder class with no members.
 */
package nav.skin;

public final class NavSkinDefaults {
}
