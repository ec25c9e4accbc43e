package app.invoice.net;

import com.didiglobal.driver.invoice.nmodel.NLatinInvoiceModel;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

/**
 * Sends the driver's invoice details (the tax id, the company name and the invoice type that the
 * invoice form gives) to the back end; the answer says whether the invoice was requested.
 */
public class InvoiceRequester {

    /**
     * @param rfc         the tax id (RFC) typed on the form
     * @param razonSocial the company name; empty for a personal invoice
     * @param invoiceType 0 for a personal invoice, 1 for a company's
     */
    public void request(String rfc, String razonSocial, int invoiceType,
                        ResponseCallback<NLatinInvoiceModel> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dSubmitInvoice")
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .addParam("rfc", rfc)
                .addParam("razon_social", razonSocial)
                .addParam("invoice_type", invoiceType)
                .build();
        OneNetClient.getInstance().request(request, callback);
    }
}
