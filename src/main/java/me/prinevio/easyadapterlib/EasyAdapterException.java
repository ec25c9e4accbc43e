package me.prinevio.easyadapterlib;

/** A list adapter that is not set up for a view type it is asked to show. */
public class EasyAdapterException extends Exception {
    public EasyAdapterException(String message) {
        super(message);
    }
}
