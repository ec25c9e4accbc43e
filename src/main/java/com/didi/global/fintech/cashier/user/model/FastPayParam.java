package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;

/**
 * What the host hands to fast pay's setting and order pages; it goes to the cashier server as the
 * fast pay order request's "param".
 */
public class FastPayParam implements Serializable {
}
