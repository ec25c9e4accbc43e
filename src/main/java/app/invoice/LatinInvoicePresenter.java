/*
 * Drives the invoice request screen. onCreate passes three bundle strings to the fragment.
 * requestInvoice sends the RFC, business name and postal code through InvoiceRequester while a
 * loading indicator shows. On the response it either shows a warning or resets OrderStateManager,
 * shows a done hint and finishes the activity.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.gsui.invoice.view.LatinInvoiceFragment;
import com.didiglobal.driver.invoice.nmodel.NLatinInvoiceModel;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.invoice.net.InvoiceRequester;
import app.proxy.OrderStateManager;
import app.ui.util.ToastUtil;
import driver.support.LoadingManager;

import org.jetbrains.annotations.Nullable;

public final class LatinInvoicePresenter extends PresenterGroup<LatinInvoiceFragment> {

    /**
     * Kept from the constructor for string lookup on success; may be null.
     */
    @Nullable
    private final Context context;

    public final void requestInvoice(@Nullable String rfc, @Nullable String razonSocial, int postalCode) {
        // Both response paths dismiss this indicator before doing anything else, so it never
        // outlives the request.
        LoadingManager.getInstance().showForResource(getActivity(), false, 0);
        new InvoiceRequester().request(rfc, razonSocial, postalCode, new ResponseCallback<NLatinInvoiceModel>() {
            @Override
            public void onFailure(@Nullable String requestId, @Nullable NBaseResponse request) {
                LoadingManager.getInstance().dismiss();
                // A transport failure shows the response's errmsg, or null when no response object
                // came back.
                ToastUtil.showWarning(request != null ? request.getErrmsg() : null);
            }

            @Override
            public void onSuccess(@Nullable String requestId, @Nullable NLatinInvoiceModel result) {
                LoadingManager.getInstance().dismiss();
                // A reply counts as success only when it is non-null with errno 0; a non-zero
                // errno is handled as a failure, using the invoice model's hintMessage when
                // present.
                boolean isSuccess = result != null && result.getErrno() == 0;

                String errorMsg = null;
                if (!isSuccess) {
                    if (result != null) {
                        NLatinInvoiceModel.InvoiceModel invoiceModel = result.invoiceModel;
                        if (invoiceModel != null) {
                            errorMsg = invoiceModel.hintMessage;
                        }
                    }
                    ToastUtil.showWarning(errorMsg);
                } else {
                    OrderStateManager.getInstance().reset();

                    Context context = LatinInvoicePresenter.this.getContext();
                    // On this path errorMsg is always null, so a missing context shows a null
                    // warning.
                    ToastUtil.showWarning(context != null ? context.getString(R.string.latin_invoice_done_request_hint) : errorMsg);

                    Activity activity = LatinInvoicePresenter.this.getActivity();
                    if (activity != null) {
                        // Finishing closes the screen after a successful request; with no
                        // activity, the screen stays.
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override // com.didichuxing.driver.sdk.mvp.PresenterGroup
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Each key is read separately; a null bundle gives the fragment three nulls.
        String invoiceUrl = bundle != null ? bundle.getString("invoice_url") : null;

        String scannedRfc = bundle != null ? bundle.getString("invoice_pre_rfc") : null;

        String invoiceMsg = bundle != null ? bundle.getString("invoice_msg") : null;

        view.setInvoiceData(invoiceUrl, scannedRfc, invoiceMsg);
    }

    public LatinInvoicePresenter(@Nullable Context context, @Nullable Bundle bundle) {
        super(context, bundle);
        this.context = context;
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }
}
