/*
 * Generic lookup by key and id, with a caller-supplied default of the same type.
 */
package view.info;

public interface ValueLookup {

    <T> T lookup(String key, String id, T defaultValue);
}
