/*
 * Maps a route type to a new address picker instance. A constant that is not listed yields null,
 * and a null type throws NullPointerException at the switch.
 */
package com.didi.sdk.push;

class RouteStrategyFactory {

    static AddressPicker createRoute(RouteType type) {
        AddressPicker ap = null;
        switch (type) {
            case RANDOM_ADDRESS:
                ap = new RandomPicker();
                break;
            case MULTI_ADDRESS:
                ap = new MultiAddressRoute();
                break;
            case FIRST_ADDRESS:
                ap = new FirstAddressRoute();
                break;
        }
        return ap;
    }
}
