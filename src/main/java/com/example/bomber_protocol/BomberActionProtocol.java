/*
 * Enum of action types, each printing as its short string value through toString rather than its
 * constant name.
 */
package com.example.bomber_protocol;

public enum  BomberActionProtocol {
    BBActionTypeClick("click"),
    BBActionTypeOpenURL("openUrl"),
    BBActionTypeOther("other");

    private String value ;

    BomberActionProtocol(String value) {
        this.value = value ;
    }

    @Override
    public String toString() {
        return this.value ;
    }
}
