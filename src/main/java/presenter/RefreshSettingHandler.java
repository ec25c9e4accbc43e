package presenter;

import app.net.BffClient;
import app.net.BffRequest;

import com.didiglobal.driver.gsui.more.settings.model.SettingsResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The settings page's presenter: fetches the page's menu when a view is attached and renders it
 * there; a {@link RefreshSettingEvent} that asks for it (posted once a payment password is set)
 * fetches it again. The page binds its switch once, while {@link #isReady()} holds.
 */
public class RefreshSettingHandler {

    /** The back-end call that answers with the settings menu. */
    static final String API_SETTINGS = "driver/dGetSettings";

    private SettingsView view;
    private boolean ready = true;

    public void attach(SettingsView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadSettings();
    }

    public void detach() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Subscribe
    public void onReceiveRefreshSettingActAction(RefreshSettingEvent event) {
        if (event.refresh && view != null) {
            loadSettings();
        }
    }

    private void loadSettings() {
        view.showLoading();
        BffClient.getInstance().callRequest(new BffRequest<>(API_SETTINGS, new ResponseCallback<SettingsResponse>() {
            @Override
            public void onSuccess(String reqTag, SettingsResponse result) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (result != null && result.getErrno() == 0 && result.settingsData != null) {
                    view.renderSettings(result);
                } else if (result != null) {
                    view.showMessage(result.getErrmsg());
                }
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse response) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response != null) {
                    view.showMessage(response.getErrmsg());
                }
            }
        }));
    }

    /** Asks the settings page to fetch its menu again. */
    public static class RefreshSettingEvent {
        public final boolean refresh;

        public RefreshSettingEvent(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
