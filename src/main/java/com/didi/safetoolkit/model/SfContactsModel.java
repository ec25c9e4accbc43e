package com.didi.safetoolkit.model;

import java.io.Serializable;

/**
 * A trusted contact of the safety toolkit: the name, the phone number and the number as shown
 * with its middle masked (empty when the server sends none).
 */
public class SfContactsModel implements Serializable {

    public String name;

    public String phone;

    public String phone_mask;
}
