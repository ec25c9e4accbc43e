/*
 * Walks a driver through a withholding-tax setup as a chain of pages that reuse one bottom dialog:
 * navigateTo picks a page by name from the TaxPageData, each show method fills and reveals its
 * views and calls show, and the choice on each page sets nextPage for the following step. The
 * fields driverType, payTaxType and agreeTerm collect the answers across pages, and the FINISH
 * step sends them to the backend before dismissing. OrderSettings' home government dialog flag is
 * set to 1 on construction and reset to 0 when the flow ends.
 */
package com.didiglobal.driver.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listen.OrderSettings;
import app.net.BffClient;

import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.ScreenUtils;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.nmodel.bffdata.DGetWithHoldingTaxStatus;
import com.didiglobal.driver.nmodel.bffdata.DSetWithHoldingTaxStatus;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

public class WithHoldingTaxDialog extends Dialog {
    TextView titleView;
    TextView contentView;
    LinearLayout driverTypeContainer;
    private LinearLayout checkTypeContainer;
    private TextView confirmButton;
    private LinearLayout moreContainer;
    private LinearLayout checkContainer;
    private DGetWithHoldingTaxStatus.TaxPageData taxStatus;
    private Context context;
    String nextPage;
    /**
     * Delay between cancelling the dialog and showing the next page; static, so it is shared by
     * all instances.
     */
    static int delayMillis = 500;
    int driverType;
    /**
     * Set to 1 by the didiPayRegulationPage step, to the chosen item's type on the check page, and
     * to -1 when that choice is cleared.
     */
    private int payTaxType;
    private int agreeTerm = 0;// 1 同意 0 不同意

    public WithHoldingTaxDialog(@NonNull Context context, DGetWithHoldingTaxStatus.TaxPageData taxStatus) {
        // The same resource id is used for the theme and the window animations.
        super(context, 2131887128);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(2131887128);
        }
        setCancelable(false);
        setContentView(2131494847);
        this.context = context;
        this.taxStatus = taxStatus;
        initViews();
        // The flag stays 1 until navigateTo reaches FINISH or an unknown page name.
        OrderSettings.getInstance().setHomeGovernmentDialog(1);
    }

    private void initViews() {
        titleView = findViewById(2131298416);
        contentView = findViewById(2131298411);
        driverTypeContainer = findViewById(2131298412);
        checkTypeContainer = findViewById(2131298409);
        confirmButton = findViewById(2131298410);
        moreContainer = findViewById(2131300431);
        checkContainer = findViewById(2131298413);
    }

    /**
     * Builds a single-choice list from checkPage.types; choosing an item records its type and go
     * target and enables confirm, and confirm hides this page and moves on after delayMillis.
     */
    private void showCheckPage(DGetWithHoldingTaxStatus.TaxCheckPage checkPage) {
        titleView.setText(checkPage.title);
        titleView.setVisibility(View.VISIBLE);
        // Clearing first keeps rows from piling up if this page is shown again.
        checkTypeContainer.removeAllViews();
        for (int i = 0; i < checkPage.types.size(); i++) {
            View view = getLayoutInflater().inflate(2131494848, checkTypeContainer, false);
            // Rows whose root is not a LinearLayout are skipped, so the list can be shorter than
            // types.
            if (view instanceof LinearLayout) {
                DGetWithHoldingTaxStatus.TaxTypeItem taxTypeItem = checkPage.types.get(i);
                View check = view.findViewById(2131298407);
                TextView checkText = view.findViewById(2131298408);
                checkText.setText(taxTypeItem.text);
                final ImageView icon = (ImageView) check;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row clears the choice and disables confirm, so
                        // confirm is clickable only while a row is selected.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            icon.setImageResource(2131232484);
                            v.setBackgroundResource(2131235867);
                            payTaxType = -1;
                            confirmButton.setSelected(false);
                            confirmButton.setClickable(false);
                        } else {
                            // Every row is reset first, which makes the list single-choice.
                            for (int j = 0; j < checkTypeContainer.getChildCount(); j++) {
                                checkTypeContainer.getChildAt(j).setSelected(false);
                                checkTypeContainer.getChildAt(j).setBackgroundResource(2131235867);
                                ((ImageView) checkTypeContainer.getChildAt(j).findViewById(2131298407)).setImageResource(2131232484);
                            }
                            v.setSelected(true);
                            payTaxType = taxTypeItem.type;
                            nextPage = taxTypeItem.go;
                            icon.setImageResource(2131232486);
                            // The selected row gets a rectangle with 4dp corners, a low-alpha fill
                            // and a 1dp opaque stroke of the same RGB, with sizes converted to
                            // pixels for the screen density.
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setShape(GradientDrawable.RECTANGLE);
                            float radius = ScreenUtils.dp2px(context, 4.0f);
                            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                            AssitHookUtil.setColor(drawable, 0x0AFF7123);
                            drawable.setStroke((int) ScreenUtils.dp2px(context, 1.0f), 0xFFFF7123);
                            v.setBackground(drawable);
                            confirmButton.setSelected(true);
                            confirmButton.setClickable(true);
                        }
                    }
                });
                checkTypeContainer.addView(view);
            }
        }
        checkTypeContainer.setVisibility(View.VISIBLE);
        confirmButton.setText(checkPage.buttonText);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel hides the window now; after delayMillis the check views are cleared and
                // navigateTo shows the page chosen by the selected row.
                WithHoldingTaxDialog.this.cancel();
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setVisibility(View.GONE);
                        checkTypeContainer.removeAllViews();
                        checkTypeContainer.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.GONE);
                        navigateTo(nextPage);
                    }
                }, delayMillis);
            }
        });
        // Confirm starts disabled until a row is picked.
        confirmButton.setClickable(false);
        confirmButton.setSelected(false);
        confirmButton.setVisibility(View.VISIBLE);
        super.show();
    }

    /**
     * Shows the rule text, a link to more information and an agreement checkbox; confirm stays
     * disabled until the checkbox is ticked, and nextPage comes from page.go.
     */
    private void showRegulationPage(DGetWithHoldingTaxStatus.RegulationPage page) {
        titleView.setText(page.title);
        titleView.setVisibility(View.VISIBLE);
        contentView.setText(page.content);
        contentView.setVisibility(View.VISIBLE);
        TextView url = moreContainer.findViewById(2131300432);
        url.setText(page.moreText);
        url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.openWebView(context, page.url, false);
            }
        });
        moreContainer.setVisibility(View.VISIBLE);
        findViewById(2131300430).setVisibility(View.VISIBLE);
        ImageView checkIcon = checkContainer.findViewById(2131298415);
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox toggles agreeTerm between 1 and 0 and enables confirm only while
                // ticked.
                if (v.isSelected()) {
                    v.setSelected(false);
                    checkIcon.setImageResource(2131232484);
                    confirmButton.setSelected(false);
                    confirmButton.setClickable(false);
                    agreeTerm = 0;
                } else {
                    v.setSelected(true);
                    checkIcon.setImageResource(2131232486);
                    confirmButton.setSelected(true);
                    confirmButton.setClickable(true);
                    agreeTerm = 1;
                }
            }
        });
        TextView checkText = checkContainer.findViewById(2131298414);
        checkText.setText(Html.fromHtml(HtmlTextUtils.toColorHtml(page.checkContent, "#FF7A06")));
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.openWebView(context, page.checkItemUrl, false);
            }
        });
        checkContainer.setVisibility(View.VISIBLE);
        confirmButton.setText(page.buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other pages, confirm navigates at once without a delayed cancel;
                // navigateTo cancels the showing dialog itself.
                navigateTo(nextPage);
            }
        });
        confirmButton.setClickable(false);
        confirmButton.setSelected(false);
        confirmButton.setVisibility(View.VISIBLE);
        // Set before show, so nextPage is in place whenever confirm is tapped.
        nextPage = page.go;
        super.show();
    }

    /**
     * Lists driverTypePage.types as tappable text rows; each row gets a TypeClickListener carrying
     * the dialog and its item.
     */
    private void showDriverTypePage(DGetWithHoldingTaxStatus.DriverTypePage driverTypePage) {
        titleView.setText(driverTypePage.title);
        titleView.setVisibility(View.VISIBLE);
        contentView.setText(driverTypePage.content);
        contentView.setVisibility(View.VISIBLE);
        driverTypeContainer.removeAllViews();
        for (int i = 0; i < driverTypePage.types.size(); i++) {
            View v = getLayoutInflater().inflate(2131494849, driverTypeContainer, false);
            // Rows whose root is not a TextView are not added.
            if (v instanceof TextView) {
                DGetWithHoldingTaxStatus.TaxTypeItem taxTypeItem = driverTypePage.types.get(i);
                TextView text = (TextView) v;
                text.setText(taxTypeItem.text);
                driverTypeContainer.addView(text);
                text.setOnClickListener(new TypeClickListener(this, taxTypeItem));
            }
        }
        driverTypeContainer.setVisibility(View.VISIBLE);
        super.show();
    }

    /**
     * Tapping a driver type cancels the dialog and, after delayMillis, TypeSelectRunnable hides
     * this page, stores the item's type in driverType and its go target in nextPage, and navigates
     * there.
     */
    static class TypeClickListener implements View.OnClickListener {
        final WithHoldingTaxDialog dialog;
        final DGetWithHoldingTaxStatus.TaxTypeItem item;

        @Override
        public void onClick(View v) {
            dialog.cancel();
            HandlerUtils.postDelayed(new TypeSelectRunnable(this), delayMillis);
        }

        TypeClickListener(WithHoldingTaxDialog dialog, DGetWithHoldingTaxStatus.TaxTypeItem item) {
            this.dialog = dialog;
            this.item = item;
        }

        static class TypeSelectRunnable implements Runnable {
            final TypeClickListener listener;

            @Override
            public void run() {
                listener.dialog.titleView.setVisibility(View.GONE);
                listener.dialog.contentView.setVisibility(View.GONE);
                listener.dialog.driverTypeContainer.removeAllViews();
                listener.dialog.driverTypeContainer.setVisibility(View.GONE);
                listener.dialog.driverType = listener.item.type;
                listener.dialog.nextPage = listener.item.go;
                listener.dialog.navigateTo(listener.dialog.nextPage);
            }

            TypeSelectRunnable(TypeClickListener listener) {
                this.listener = listener;
            }
        }
    }

    public void navigateTo(String nextPage) {
        // Nothing happens once the hosting activity is finishing, so no page is shown on a closing
        // window.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        try {
            // Cancelling first lets each show method call show again on a hidden window.
            if (this.isShowing()) {
                this.cancel();
            }
            Window window = this.getWindow();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width fills the screen and height follows the content for every page.
            window.setLayout(width, height);
            // A null page name makes the string switch throw NullPointerException, which the catch
            // below prints.
            switch (nextPage) {
                case "driverTypePage": {
                    showDriverTypePage(taxStatus.driverTypePage);
                    break;
                }
                case "didiPayRegulationPage": {
                    // Choosing this page fixes payTaxType at 1 without passing through a check
                    // page.
                    payTaxType = 1;
                    showRegulationPage(taxStatus.didiPayRegulationPage);
                    break;
                }
                case "selfPayRegulationPage": {
                    showRegulationPage(taxStatus.selfPayRegulationPage);
                    break;
                }
                case "checkPage": {
                    showCheckPage(taxStatus.checkPage);
                    break;
                }
                case "FINISH": {

                    // Sends the three collected answers; both callbacks are empty, so the result
                    // does not change what the dialog does next.
                    BffClient.getInstance().callVarargs("driver/dSetWithHoldingTaxStatus", new ResponseCallback<DSetWithHoldingTaxStatus>() {
                                @Override
                                public void onSuccess(String tag, DSetWithHoldingTaxStatus data) {

                                }

                                @Override
                                public void onFailure(String tag, NBaseResponse failResponse) {
                                }
                            },
                            new BffClient.BffParam("driverType", driverType), new BffClient.BffParam("payTaxType", payTaxType), new BffClient.BffParam("agreeTerm", agreeTerm));
                    // fall through
                }
                default: {
                    // Reached after FINISH and for any unknown page name: the flag goes back to 0
                    // and the dialog is dismissed.
                    OrderSettings.getInstance().setHomeGovernmentDialog(0);
                    this.dismiss();
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a page object missing from taxStatus, is only printed, so the
            // flow stops where it is and the flag stays 1.
            e.printStackTrace();
        }
    }
}
