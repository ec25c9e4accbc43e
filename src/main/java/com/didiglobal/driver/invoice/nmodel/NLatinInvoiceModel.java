/*
 * Gson response model: the "data" field becomes an InvoiceModel holding a single "hintMessage"
 * string, alongside whatever NBaseResponse defines.
 */
package com.didiglobal.driver.invoice.nmodel;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class NLatinInvoiceModel extends NBaseResponse {

    @SerializedName("data")
    public InvoiceModel invoiceModel;

    public class InvoiceModel implements Serializable {
        @SerializedName("hintMessage")
        public String hintMessage;
    }
}
