/*
 * Empty marker type that LocalTestingConfigValue's constructor accepts but ignores.
 */
package app.cynenex;

public final class AutoValueMarker {
}
