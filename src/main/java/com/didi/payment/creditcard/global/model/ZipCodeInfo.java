package com.didi.payment.creditcard.global.model;

import java.io.Serializable;

/**
 * Zip code settings carried with a card param to the card screens; Serializable so it travels in
 * an Intent with that param.
 */
public class ZipCodeInfo implements Serializable {
}
