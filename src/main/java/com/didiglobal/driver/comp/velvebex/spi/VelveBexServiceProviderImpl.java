package com.didiglobal.driver.comp.velvebex.spi;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.safetyToolkit.sfcard.SFCardFragment;
import com.didiglobal.safetyToolkit.sfcard.SFGuidePanel;
import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;

import org.greenrobot.eventbus.EventBus;

import app.proxy2.DriverUiService;
import app.safety.bubble.SafeBubblePresenterFactory;
import textutil.OptionalText;

/**
 * The safety toolkit's UI service (the registry's DriverUiService), reached through DriverUiProxy.
 * Its components are the safe bubble's: component 1 is the serving page's bubble, 2 the
 * navigation's safety tool, each built in its style by SafeBubblePresenterFactory.
 */
public class VelveBexServiceProviderImpl implements DriverUiService {

    @Override
    public boolean isBubbleShowing() {
        SFDetailBean detail = SafetyToolkitCenter.getDetail();
        return detail != null && detail.bubbles != null && !detail.bubbles.isEmpty();
    }

    /**
     * The toolkit's pushes (show, update, hide) have a resumed, visible bubble fetch the detail by
     * the push's id, and it shows what the server answers.
     */
    @Override
    public void showBubble(String content) {
        refetchFor(content);
    }

    @Override
    public void updateTitle(String content) {
        refetchFor(content);
    }

    @Override
    public void hideBubble(String content) {
        refetchFor(content);
    }

    private static void refetchFor(String content) {
        DriverMonitorModel push = GsonProvider.getGson().fromJson(content, DriverMonitorModel.class);
        EventBus.getDefault().post(new OptionalText(push == null ? null : push.push_id));
    }

    @Override
    public MvpView getPresenter(int index) {
        return new SafeBubblePresenterFactory(index);
    }

    /**
     * The toolkit's guide panel: its button opens the card.
     */
    @Nullable
    @Override
    public DialogFragment getBubbleDialog() {
        return new SFGuidePanel();
    }

    /**
     * The trip end page's safety view: the serving page's bubble.
     */
    @Override
    public MvpView getView() {
        return getPresenter(1);
    }

    /**
     * The toolkit's card: share, emergency call, hotline, recording and trip monitor.
     */
    @Nullable
    @Override
    public DialogFragment getDialogFragment() {
        return new SFCardFragment();
    }

    /**
     * The contacts settings link opens the share channel and trusted contacts page.
     */
    @Override
    public void openShareChannel(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SFShareChannelActivity.class));
        }
    }

    /**
     * Nothing calls it.
     */
    @Override
    public void setBubbleText(@Nullable String text) {
    }

    @Override
    public void refreshData() {
        SafetyToolkitCenter.fetchDetailById(null);
    }
}
