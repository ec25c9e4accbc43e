/*
 * Defines how a Toggle is looked up by id. ApolloToggleProvider implements it, and ToggleChannel
 * exposes it to Flutter.
 */
package toggle.bridge;

import toggle.model.Toggle;

public interface ToggleProvider {
    Toggle getToggle(String toggleId);
}
