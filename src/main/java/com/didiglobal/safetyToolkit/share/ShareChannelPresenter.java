/*
 * Runs the network calls behind the share channel screen and reports the results back to the
 * activity that owns it. Each public method first shows a loading dialog that cannot be cancelled,
 * and every callback shown dismisses it again. Callbacks check activity.isDestroyed() before
 * touching the screen, because a response can arrive after the screen has closed. A channel is
 * stored locally through SafetyToolKitDataStore only after the server answers with errno 0.
 */
package com.didiglobal.safetyToolkit.share;

import android.view.View;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.safetyToolkit.model.DSettingData;
import com.didiglobal.safetyToolkit.model.DShareLocationData;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import loading.LoadingDialogHelper;
import navigation.SafetyNavigator;
import safetydata.EventParamsFactory;
import safetyalert.SafetyToolKitDataStore;
import app.log.toast.ToastHelper2;

public class ShareChannelPresenter {
    /**
     * Held for the presenter's whole life; every callback reaches the screen through it.
     */
    private SFShareChannelActivity activity;

    public ShareChannelPresenter(SFShareChannelActivity activity) {
        this.activity = activity;
    }

    public void loadShareSettings() {
        // One call takes two callbacks, one for the settings and one for the contacts. They share
        // one loading dialog, and whichever callback runs first dismisses it.
        LoadingDialogHelper.show(activity, activity.getString(2131825614), false);
        EventParamsFactory.requestShareSettings(new ResponseCallback<DSettingData>() {
            @Override
            public void onSuccess(String requestTag, DSettingData response) {
                LoadingDialogHelper.dismiss();
                if (activity.isDestroyed()) {
                    return;
                }
                // A null response or a non-zero errno only hides the progress view; the check
                // boxes keep their current state.
                if (response != null && response.getErrno() == 0) {
                    activity.showShareSettings(response);
                } else {
                    activity.hideProgress();
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse errorMsg) {
                // The toast runs before the destroyed check because it does not touch the
                // activity's views.
                showFailureToast();
                if (activity.isDestroyed()) {
                    return;
                }
                activity.hideProgress();
            }
        }, new ResponseCallback<SfContactsManageModel>() {
            @Override
            public void onSuccess(String requestTag, SfContactsManageModel response) {
                LoadingDialogHelper.dismiss();
                if (activity.isDestroyed()) {
                    return;
                }
                // Any missing or failed level of the contacts response silently leaves the current
                // rows unchanged.
                if (response == null) {
                    return;
                }
                if (response.errno != 0) {
                    return;
                }
                if (response.datas == null) {
                    return;
                }
                if (response.datas.contacts == null) {
                    return;
                }
                activity.showContacts(response.datas.contacts);
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse errorMsg) {
                showFailureToast();
            }
        });
    }

    /**
     * The channel is saved locally before the destroyed check, so it persists even if the screen
     * has already closed.
     */
    public void saveChannel(final int shareChannel) {
        LoadingDialogHelper.show(activity, activity.getString(2131825614), false);
        EventParamsFactory.updateShareChannel(shareChannel, new ResponseCallback<DSettingData>() {
            @Override
            public void onSuccess(String requestTag, DSettingData response) {
                LoadingDialogHelper.dismiss();
                if (response != null && response.getErrno() == 0) {
                    SafetyToolKitDataStore.saveShareChannel(shareChannel);
                    if (activity.isDestroyed()) {
                        return;
                    }
                    activity.finish();
                } else {
                    ToastHelper2.showTipRes(2131823522);
                }
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse errorMsg) {
                showFailureToast();
            }
        });
    }

    /**
     * Location is shared only after the channel update succeeds; handleChannelSetting returns
     * false on failure and stops the chain there.
     */
    public void saveChannelAndShareLocation(final int shareChannel) {
        LoadingDialogHelper.show(activity, activity.getString(2131825614), false);
        EventParamsFactory.updateShareChannel(shareChannel, new ResponseCallback<DSettingData>() {
            @Override
            public void onSuccess(String requestTag, DSettingData response) {
                if (!handleChannelSetting(shareChannel, response)) {
                    return;
                }
                VelveBexApi.shareLocation(new ResponseCallback<DShareLocationData>() {
                    @Override
                    public void onSuccess(String requestTag, DShareLocationData response) {
                        handleLocationShareResult(response);
                    }

                    @Override
                    public void onFailure(String requestTag, NBaseResponse errorMsg) {
                        showFailureToast();
                    }
                });
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse errorMsg) {
                showFailureToast();
            }
        });
    }

    private void showFailureToast() {
        LoadingDialogHelper.dismiss();
        ToastHelper2.showTipRes(2131823522);
    }

    /**
     * Returns true only for a non-null response with errno 0, after storing the channel; any other
     * response shows the failure tip.
     */
    private boolean handleChannelSetting(int shareChannel, DSettingData response) {
        LoadingDialogHelper.dismiss();
        if (response == null || response.getErrno() != 0) {
            ToastHelper2.showTipRes(2131823522);
            return false;
        }
        SafetyToolKitDataStore.saveShareChannel(shareChannel);
        return true;
    }

    /**
     * Error 20203 opens a bottom popup whose first button opens settings with request 101, which
     * the activity answers by reloading settings; any other error shows the generic tip. On
     * success the screen finishes and the response goes on to ShareLocationHelper.
     */
    private void handleLocationShareResult(DShareLocationData response) {
        LoadingDialogHelper.dismiss();
        if (response == null || response.getErrno() != 0) {
            if (response != null && response.getErrno() == 20203) {
                if (activity.isDestroyed()) {
                    return;
                }
                GlobalBottomPopupWindow popupWindow = new GlobalBottomPopupWindow(activity);
                popupWindow.setTitle(2131825656);
                popupWindow.setButtonGroup(new GlobalButtonGroup.Builder(activity)
                        .button1(activity.getString(2131825656), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SafetyNavigator.getInstance().openSettingsForResult(activity, 101);
                                popupWindow.dismiss();
                            }
                        })
                        .button2(activity.getString(2131823492), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        })
                        .build());
                popupWindow.show();
            } else {
                ToastHelper2.showTipRes(2131823522);
            }
        } else {
            if (!activity.isDestroyed()) {
                activity.finish();
            }
            // Runs even when the activity is already destroyed, since it works from the response
            // and the router's current activity.
            ShareLocationHelper.showThirdPartyShare(response);
        }
    }
}
