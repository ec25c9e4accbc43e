/*
 * Runs the app-update flow as a singleton. start uses the checking flag to block overlapping
 * checks. CheckTask then posts a loading message and, on a background thread, copies the installed
 * APK to the upgrade directory, hashes it and asks AppUpdateChecker for update info. Failures
 * become message codes, which the main-looper handler turns into an error tip. A successful reply
 * goes to handleResponse, which shows a forced or optional update dialog or a latest-version tip.
 * Loading and tips appear only when showDialog was requested and a top activity exists; the update
 * dialog needs only the activity.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.driver.proxy.VoiceFacade;
import app.core.log.DriverLogger;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.util.FileSizeUtils;
import com.didichuxing.foundation.util.StringHasher;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.update.NAppUpdateResponse;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.ui.dialog.TipDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import dialogbase.DialogCallback;
import driver.support.LoadingManager;
import java.io.File;
import java.util.Objects;
import pay.UriProxy;

public class AppUpdateManager {
    /**
     * The error codes travel as Message.what values and are distinct from MSG_CHECK_LOADING_BEGIN,
     * so the handler's switch can tell them apart.
     */
    private static final int                ERROR_GET_LOCAL_APK_FILE_NAME  = 0xFFFFFFFF;

    private static final int                ERROR_GET_LOCAL_APK_MD5        = 0xFFFFFFFE;

    private static final int                ERROR_REQUEST_APK_UPGRADE_MSG  = 0xFFFFFFFD;

    private static final int                ERROR_RESPONSE_APK_UPGRADE_MSG = 0xFFFFFFFC;

    private static final int                ERROR_RESPONSE_APK_UPGRADE_ERROR = 0xFFFFFFF8;

    private static final int                MSG_CHECK_LOADING_BEGIN        = 0x00000001;

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static AppUpdateManager         instance;

    /**
     * Bound to the main looper so the background CheckTask can hand its results to UI code.
     */
    private              Handler            handler;

    private              CheckTask          checkTask                      = null;

    /**
     * Holds the current update dialog. Each showUpdateDialog replaces it, and it is set to null
     * whenever it is dismissed here.
     */
    private UpdateProgressDialog dialog;

    /**
     * Set by each start call. True means a user-visible check with loading and tip dialogs; false
     * keeps those silent. The update dialog ignores this flag.
     */
    private              boolean            showDialog;

    // 检测版本更新信息
    private              NAppUpdateResponse updateResponse                 = new NAppUpdateResponse();

    /**
     * Blocks overlapping checks. start sets it, and handleResponse, showError and showNoUpdate
     * clear it.
     */
    private              boolean            checking                       = false;

    // 加载检测会话状态的令牌
    private static int handlerToken = 0;

    private AppUpdateManager() {
        // The handler runs on the application's main looper, so handleMessage and the UI calls it
        // makes execute on the main thread.
        handler = new Handler(DriverApplication.getInstance().getApplicationContext().getMainLooper()) {

            @Override
            public void handleMessage(Message message) {
                // 首先判断令牌是否匹配，不匹配的则移除
                if (getHandlerToken() != handler.hashCode()) {
                    AppUpdateManager.this.handler.removeMessages(message.what);
                    return;
                }
                int what = message.what;
                switch (what) {
                    // Posted by CheckTask.start before the worker thread begins.
                    case MSG_CHECK_LOADING_BEGIN:
                        showLoading();
                        Log.i("rocapp", "MSG_CHECK_LOADING_BEGIN");
                        break;
                    case ERROR_GET_LOCAL_APK_FILE_NAME:
                        Log.i("rocapp", "ERROR_GET_LOCAL_APK_FILE_NAME");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_get_apk_err));
                        break;
                    case ERROR_GET_LOCAL_APK_MD5:
                        Log.i("rocapp", "ERROR_GET_LOCAL_APK_MD5");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_get_apk_md5_err));
                        break;
                    case ERROR_REQUEST_APK_UPGRADE_MSG:
                        Log.i("rocapp", "ERROR_REQUEST_APK_UPGRADE_MSG");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_request_upgrade_msg_err));
                        break;
                    case ERROR_RESPONSE_APK_UPGRADE_MSG:
                        Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_MSG");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_response_upgrade_msg_err));
                        break;
                    case ERROR_RESPONSE_APK_UPGRADE_ERROR:
                        Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_ERROR");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_response_upgrade_msg_net_err));
                        break;
                    // Any code without its own case shows the generic upgrade error.
                    default:
                        Log.i("rocapp", "ERROR_DEFAULT");
                        showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                                .getApplicationContext(),
                                R.string.tip_upgrade_err));
                        break;
                }
            }
        };
        // Records this handler's hash as the current token, which handleMessage checks before
        // acting.
        handlerToken = handler.hashCode();
    }

    /**
     * Loading appears only for user-requested checks that have a foreground activity.
     */
    private void showLoading() {
        if (showDialog && BaseRawActivity.getTopActivity() != null) {
            LoadingManager.getInstance().showForResource(BaseRawActivity.getTopActivity(), true, 0);
        }
    }

    /**
     * 调用接口获取升级信息处理
     */
    private void handleResponse(NAppUpdateResponse response) {
        // Cleared first, so a new start can run even while the update dialog is still up.
        checking = false;
        // 如果是手动检查更新，隐藏loading
        if (showDialog) {
            LoadingManager.getInstance().dismiss();
        }
        // A null reply shows an error tip whose text is looked up by numeric resource id.
        if (response == null) {
            showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                    .getApplicationContext(),
                    2131825936));
            return;
        }
        // Stored so that showUpdateDialog and its button listeners read the same title, message
        // and button labels.
        updateResponse = response;
        // An update is offered only when errno is 0 and the update message is non-empty. Anything
        // else, such as a nonzero errno, is handled as no update, which also clears the persisted
        // new-version flag.
        if (updateResponse.getErrno() == 0 && !TextUtils.isEmpty(updateResponse.mUpdateMsg)) {
            ImConfigPreferences.getInstance().putBoolean("have_new_version", true);
            // 是否强制升级
            if (updateResponse.mIsForce == 1) {
                showUpdateDialog(true);
                // 强制升级 曝光
                EventTracker2.trackHomeForceUpdateView();
                //强制升级的语音提醒
                VoiceFacade.getInstance().playForceUpdateVoice();
            } else {
                showUpdateDialog(false);
                // 一般升级的 曝光
                EventTracker2.trackHomeUpdateGuideView();
            }
        } else {
            // 显示没有版本信息
            showNoUpdate();
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * Any showing dialog is dismissed and a new one is built on the current top activity, then
     * filled from updateResponse.
     */
    private void showUpdateDialog(final boolean force) {
        // Nothing is shown without a foreground activity.
        if (BaseRawActivity.getTopActivity() == null) {
            return;
        }
        // A dialog that exists but is not showing is reused rather than recreated.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissSafely();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new UpdateProgressDialog(BaseRawActivity.getTopActivity());
        }
        dialog.setProgressText(updateResponse.mUpdateTitle);
        dialog.showDetail(updateResponse.mUpdateMsg);
        dialog.showSuccess();
        // 去升级
        dialog.setPositiveButton(updateResponse.mUpdateBtn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the resolved store URI in a new task, limited to one of two store packages
                // chosen by the app's own package name.
                DriverLogger.getInstance().logWithDefaultTag("UpgradeManager  ------> going update can cancel");
                final Context context = DriverApplication.getInstance().getApplicationContext();
                final String packageName = context.getPackageName();
                try {
                    // 尝试打开重定向URL
                    final Intent intent = new Intent(Intent.ACTION_VIEW, UriProxy.getInstance().resolve(packageName));
                    final PackageManager pm = context.getPackageManager();
                    // Resolution happens before setPackage, so the tracked package is the URI's
                    // default handler, not the forced store. A null resolution is tracked as an
                    // empty name.
                    final ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!Objects.equals(packageName, "com.didiglobal.driver.hms")) {
                        intent.setPackage("com.android.vending");
                    } else {
                        intent.setPackage("com.huawei.appmarket");
                    }
                    context.startActivity(intent);
                    if (resolveInfo != null && resolveInfo.activityInfo != null) {
                        EventTracker2.trackUpgradeMarket(resolveInfo.activityInfo.packageName);
                    } else {
                        EventTracker2.trackUpgradeMarket("");
                    }
                } catch (ActivityNotFoundException e) {
                    // 兜底逻辑，打开备用 URL
                    final Intent intent = new Intent(Intent.ACTION_VIEW, UriProxy.getInstance().resolveFallback(packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!Objects.equals(packageName, "com.didiglobal.driver.hms")) {
                        intent.setPackage("com.android.vending");
                    } else {
                        intent.setPackage("com.huawei.appmarket");
                    }
                    context.startActivity(intent);
                }
                // The dialog stays open after the store launches, and it is not cancelable.
                if (force) {
                    // 没有忽略按钮则为强制升级
                    EventTracker2.trackHomeForceUpdateClick();
                } else {
                    // 一般升级
                    EventTracker2.trackHomeUpdateGuideUpdate();
                }
            }
        });

        // 一般升级忽略按钮点击事件
        if (!force) {
            dialog.setNegativeButton(updateResponse.mIgnoreBtn, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    checking = false;
                    // Dismissal and tracking happen only while the dialog is showing, so a second
                    // tap after dismissal does nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismissSafely();
                        dialog = null;
                        // 不升级按钮点击
                        EventTracker2.trackHomeUpdateGuideCancel();
                    }
                }

            });
        }
        dialog.display(false);
    }

    /**
     * Shared failure path. It clears checking, hides any loading and drops the update dialog. The
     * error tip still shows only when showDialog and a top activity allow it.
     */
    private void showError(String err) {
        // 重置升级状态
        checking = false;
        LoadingManager.getInstance().dismiss();
        if (dialog != null) {
            dialog.dismissSafely();
            dialog = null;
        }
        showErrorDialog(err);
    }

    /**
     * The latest-version tip shows only for user checks, but the cleanup always runs. The upgrade
     * directory, where CheckTask copied the APK, is deleted on a new thread, and the new-version
     * flag is cleared.
     */
    private void showNoUpdate() {
        checking = false;
        if (showDialog && BaseRawActivity.getTopActivity() != null) {
            TipDialog dialog = new TipDialog(BaseRawActivity
                    .getTopActivity());
            dialog.showTip(ViewTextUtils.getStringFromContext(DriverApplication.getInstance()
                            .getApplicationContext(),
                    R.string.app_version_is_last), null, new TipDialogCallback(dialog));
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                FileSizeUtils.delete(SystemUtil2.getUpgradeDir());
            }
        }).start();
        ImConfigPreferences.getInstance().putBoolean("have_new_version", false);
    }

    private void showErrorDialog(String err) {
        if (showDialog && BaseRawActivity.getTopActivity() != null) {
            TipDialog dialog = new TipDialog(BaseRawActivity
                    .getTopActivity());
            dialog.showTip(err, null, new TipDialogCallback(dialog));
        }
    }

    // 启动检测更新
    public void start(boolean showDialog) {
        // A call made while a check is running returns at once, and its showDialog value is
        // discarded.
        if (checking) {
            return;
        }
        this.showDialog = showDialog;
        checking = true;
        // Each start creates a new task; the previous task is only replaced, not stopped.
        checkTask = new CheckTask();
        checkTask.start();
    }

    /**
     * Closes its tip on either confirm or cancel.
     */
    private class TipDialogCallback implements DialogCallback {

        private TipDialog dialog;

        public TipDialogCallback(TipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onConfirm() {
            if (this.dialog != null) {
                this.dialog.close();
            }
        }

        @Override
        public void cancel() {
            if (this.dialog != null) {
                this.dialog.close();
            }
        }

    }

    /**
     * Worker for one check. start posts the loading message from the calling thread, then runs the
     * copy, hash and request steps on a new thread. Each failing step posts its own error code and
     * stops.
     */
    private class CheckTask implements Runnable {

        private String apkMd5;

        private String apkFileName;

        public void start() {
            handler.sendEmptyMessage(MSG_CHECK_LOADING_BEGIN);
            new Thread(this).start();
        }

        @Override
        public void run() {
            try {
                // Any exception while copying ends the run with the file-name error.
                apkFileName = SystemUtil2.copyApkToUpgradeDir(DriverApplication.getInstance()
                        .getApplicationContext());
            } catch (Exception e) {
                handler.sendEmptyMessage(ERROR_GET_LOCAL_APK_FILE_NAME);
                return;
            }

            // A null name with no exception skips hashing, so the query goes out with a null md5.
            if (apkFileName != null) {
                try {
                    // The file is looked up in the upgrade directory under the returned name. The
                    // md5 string is upper-cased before it is sent.
                    File apkFile = new File(SystemUtil2.getUpgradeDir(), apkFileName);
                    // 获取最新的本地apk文件的md5
                    apkMd5 = StringHasher.md5(apkFile).toUpperCase();
                } catch (Exception e) {
                    handler.sendEmptyMessage(ERROR_GET_LOCAL_APK_MD5);
                    return;
                }
            }
            try {
                // Only an exception thrown while building or sending the request maps to the
                // request error. A failure reported later through onFailure maps to the network
                // error code instead.
                new AppUpdateChecker().checkUpdate(apkMd5,
                        new ResponseCallback<NAppUpdateResponse>() {
                            @Override
                            public void onFailure(String apiName, NBaseResponse response) {
                                handler.sendEmptyMessage(ERROR_RESPONSE_APK_UPGRADE_ERROR);
                            }

                            @Override
                            public void onSuccess(String apiName, NAppUpdateResponse response) {
                                // Success calls handleResponse directly rather than through the
                                // handler, so it runs on whichever thread delivers the callback.
                                handleResponse(response);
                            }
                        });
            } catch (Exception e) {
                handler.sendEmptyMessage(ERROR_REQUEST_APK_UPGRADE_MSG);
            }
        }
    }

    // 返回当前有效 Handler 的令牌
    static int getHandlerToken() {
        return handlerToken;
    }
}
