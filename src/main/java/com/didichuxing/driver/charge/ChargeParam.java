/*
 * Immutable identity of the tracked order plus the user's phone and token, built with a Builder
 * and Serializable so ChargeImpl can put it in a Bundle for the upload dispatcher.
 */
package com.didichuxing.driver.charge;

import java.io.Serializable;

public final class ChargeParam implements Serializable {
    /**
     * Travel id for carpool orders, order id otherwise; also the track id of stored points.
     */
    public final String id;
    public final String phone;
    public final String token;
    public final boolean isCarPool;

    private ChargeParam(Builder builder){
        id = builder.id;
        phone = builder.phone;
        token = builder.token;
        isCarPool = builder.carPool;
    }

    /**
     * Fields left unset build as null or false; build copies the current values, so one Builder
     * can produce several params.
     */
    public static class Builder{
        String id;
        String phone;
        String token;
        boolean carPool;

        public ChargeParam build(){
            return new ChargeParam(this);
        }

        public Builder setId(String id){
            this.id = id;
            return this;
        }

        public Builder setCarPool(boolean isCarPool){
            this.carPool = isCarPool;
            return this;
        }

        public Builder setPhone(String phone){
            this.phone = phone;
            return this;
        }

        public Builder setToken(String token){
            this.token = token;
            return this;
        }
    }
}
