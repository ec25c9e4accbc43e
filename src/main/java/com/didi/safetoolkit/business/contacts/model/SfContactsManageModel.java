package com.didi.safetoolkit.business.contacts.model;

import com.didi.safetoolkit.model.SfContactsModel;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer with the driver's trusted contacts: errno 0 on success, errmsg otherwise.
 */
public class SfContactsManageModel implements Serializable {

    public int errno = -1;

    public String errmsg;

    public Datas datas;

    public static class Datas implements Serializable {

        public List<SfContactsModel> contacts;

        /** The saved contacts whose numbers still need an area code. */
        public List<SfContactsModel> needAreaCodeContacts;
    }
}
