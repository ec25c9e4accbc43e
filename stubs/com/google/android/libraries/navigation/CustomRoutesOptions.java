/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The route token a custom route request carries.
 */
package com.google.android.libraries.navigation;

public class CustomRoutesOptions {
    private final String routeToken;

    private CustomRoutesOptions(String routeToken) {
        this.routeToken = routeToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getRouteToken() {
        return routeToken;
    }

    public static class Builder {
        private String routeToken;

        public Builder setRouteToken(String token) {
            routeToken = token;
            return this;
        }

        public CustomRoutesOptions build() {
            return new CustomRoutesOptions(routeToken);
        }
    }
}
