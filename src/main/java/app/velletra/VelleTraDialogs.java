/*
 * Sets up the VelleTraSdk and shows a bottom confirmation dialog built from an online-status
 * response. Confirming starts the SDK flow with the current country, language and session token,
 * plus three fields from that response. init must run before the dialog is used. The request's
 * context decorator localizes the SDK's context through LanguageManager. The SDK callback logs the
 * outcome and calls OnlineStatusManager.startOff when the result code is 100000. The cancel icon
 * only dismisses the dialog. Back and outside touches do nothing, because the dialog is created
 * non-cancelable.
 */
package app.velletra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;

import app.driver.proxy.UserSession;
import app.driver.proxy.CountryInfo;

import safetyhost.HostConfig;
import safetyhost.HostDelegate;

import safetysdk.ContextDecorator;
import safetysdk.VelleTraParams;
import safetysdk.VelleTraResult;
import safetysdk.VelleTraSdk;

import safetycallback.VelleTraCallback;

import app.core.log.DriverLogger;

import app.omega.OnlineStatusManager;

public class VelleTraDialogs {

    /**
     * Must run before showVelleTraDialog, because the SDK needs its host config and delegate in
     * place before start is called.
     */
    public static void init(Context context) {
        // Both host objects are anonymous instances that override nothing, so they add no
        // behaviour of their own.
        VelleTraSdk.init(context, new HostConfig() {
        });
        VelleTraSdk.setDelegate(new HostDelegate() {
        });
    }

    @SuppressWarnings("all")
    public static void showVelleTraDialog(final NSetOnlineStatusResponse.VelleTraData data, final Activity context) {
        // The dialog is non-cancelable, spans the full width, wraps its content in height and sits
        // at the bottom of the screen.
        final Dialog dialog = createDialog(context, R.style.AlertDialog, false, R.layout.alert_dialog,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
        // createDialog set the content view on the window, so the views are looked up through the
        // window.
        Window window = dialog.getWindow();
        TextView dia_title = (TextView) window.findViewById(R.id.dia_title);
        TextView dia_msg = (TextView) window.findViewById(R.id.dia_msg);
        final View cancel = window.findViewById(R.id.iv_cancel);
        ImageView dj_iconImg = (ImageView) window.findViewById(R.id.dj_iconImg);
        View confirm = window.findViewById(R.id.ok_button);
        TextView confirm_text = (TextView) window.findViewById(R.id.ok_btn);
        // The title, message and button text are fixed string resources. No field of data is shown
        // to the user.
        dia_title.setText(R.string.a_driver_v_data_core_TD_3g1);
        dia_msg.setText(R.string.a_driver_v_data_core_TD_6iV);
        confirm_text.setText(R.string.a_driver_v_data_core_TD_6jD);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the dialog is dismissed first, then the request data is logged and
                // the SDK is started.
                dialog.dismiss();

                String logMessage = "start safety god data: " + data.toString();
                DriverLogger.getInstance().trackDiagnose(logMessage);
                DriverLogger.getInstance().infoDefault(logMessage);
                // Debug is fixed to false. Biz code, keeper id and card image code come from the
                // response data, and the token comes from the current user session.
                VelleTraParams request = new VelleTraParams.Builder()
                        .setDebug(false)
                        .setCountryCode(CountryInfo.getInstance().getCountryCode())
                        .setLanguage(LanguageManager.getInstance().getLanguageOrDefault())
                        .setBizCode(data.biz_code)
                        .setToken(UserSession.getInstance().getToken())
                        .setKeeperId(data.keeper_id)
                        .setCardsImgCode(data.cards_imgCode)
                        .setContextDecorator(new ContextDecorator() {
                            @Override
                            public Context decorate(Context context) {
                                Context newContext = LanguageManager.getInstance().createLocalizedContext(context);
                                // Falls back to the undecorated context when LanguageManager
                                // returns no localized one.
                                if (newContext != null) {
                                    return newContext;
                                }
                                return context;
                            }
                        })
                        .build();
                // The SDK is started from the Activity that was passed in. The decorator is
                // applied to whatever context the SDK hands it.
                VelleTraSdk.start(context, request, new VelleTraCallback() {
                    @Override
                    public void onCallBack(VelleTraResult data) {
                        String log = "";
                        if (data != null) {
                            log = "parse safety god callback : " + data.getCode() + " " + data.getMessage() + " " + data.getData();
                            // Only result code 100000 triggers startOff. Any other code is logged
                            // and nothing else happens.
                            if (data.getCode() == 100000) {
                                OnlineStatusManager.getInstance().startOff();
                            }
                        } else {
                            log = "parse safety god callback error:  onCallBack data null!!";
                        }
                        if (!TextUtils.isEmpty(log)) {
                            DriverLogger.getInstance().trackDiagnose(log);
                            DriverLogger.getInstance().infoDefault(log);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Builds a themed dialog, sets its cancel flag and layout, sizes the window from the width and
     * height of lp, and positions it by gravity.
     */
    private static Dialog createDialog(Context context, int themeId, boolean cancelable, int layoutID, ViewGroup.LayoutParams lp, int gravity) {
        Dialog dialog = new Dialog(context, themeId);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(layoutID);
        window.setLayout(lp.width, lp.height);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gravity is changed in place on the window's own attributes object, which is applied when
        // the dialog is shown.
        wl.gravity = gravity;
        return dialog;
    }
}
