/*
 * Keeps the bubble card's server data in one static field and drives its display. Each read wraps
 * that data in a fresh BubbleButtonState, and each change goes through publishBubble, which stores
 * the card's data and posts a SafetyModelHolder on the default EventBus. Whether the
 * recommendation bubble shows depends on prefs flags and the card's status, and sShowed records a
 * showing so the next refresh republishes once.
 */
package safetyalert;

import app.holder.SafetyModelHolder;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.safetyToolkit.model.BubbleButtonState;
import com.didiglobal.safetyToolkit.model.DBubbleButtonData;

import org.greenrobot.eventbus.EventBus;

public class SafetyToolKitDataStore {

    /**
     * True after a refresh has shown the bubble, until a later refresh that no longer qualifies
     * republishes and clears it.
     */
    private static boolean sShowed;
    private static DBubbleButtonData sCardData;

    /**
     * Example: the first call qualifies, so it publishes, raises the recommend count and sets
     * sShowed; a later call failing shouldShowBubble republishes once and clears sShowed; calls
     * after that do nothing.
     */
    public static void refreshBubble() {

        // 1.判断是否展示气泡
        if (shouldShowBubble()) {
            BubbleButtonState model = createBubbleModel();
            publishBubble(model);
            SafetyToolkitPrefs.getInstance().increaseRecommendCount();
            sShowed = true;
            return;
        }

        // 2.第一次展示气泡互转 -> false -> 需要更新一下气泡
        if (sShowed) {
            BubbleButtonState model = createBubbleModel();
            if (model != null) {
                publishBubble(model);
            }
            sShowed = false;
        }
    }

    /**
     * Null when no data is stored, so every caller checks for null; a new wrapper is built on each
     * call.
     */
    public static BubbleButtonState createBubbleModel() {
        return sCardData != null ? new BubbleButtonState(sCardData) : null;
    }

    public static String getBubbleText() {
        BubbleButtonState model = createBubbleModel();
        return model != null ? model.getRecommend() : "";
    }

    public static boolean isBubbleValid() {
        BubbleButtonState model = createBubbleModel();
        return model != null && model.isDisplayed();
    }

    public static boolean isBubbleActive() {
        BubbleButtonState model = createBubbleModel();
        return model != null && model.isShareEnabled();
    }

    public static boolean shouldShowBubble() {
        // 1、是否还需展示推荐文案
        boolean shouldShowRecommendText = SafetyToolkitPrefs.getInstance().shouldShowRecommendText();
        // 2、判断用户是否分享过
        boolean sharedOnce = SafetyToolkitPrefs.getInstance().isSharedOnce();
        if (!shouldShowRecommendText || sharedOnce) {
            return false;
        }

        // 3、服务器返回的按钮状态
        BubbleButtonState model = createBubbleModel();
        // Besides being displayed, the button status must equal 1; with no card there is no
        // bubble.
        return model != null && model.isDisplayed() && model.getButtonStatus() == 1;
    }

    public static void publishBubble(BubbleButtonState card) {
        // Whatever card.getData() returns becomes the stored data, so setter changes made on the
        // wrapper survive only as far as they reach its data.
        setBubbleData(card != null ? card.getData() : null);

        card = createBubbleModel();
        // A freshly wrapped model is posted, which is null when the data is null, so subscribers
        // may receive a holder with no card.
        EventBus.getDefault().post(new SafetyModelHolder(card));
    }

    public static void saveShareChannel(int channel) {
        BubbleButtonState card = createBubbleModel();
        if (card != null) {
            card.setShareChannel(channel);
            publishBubble(card);
        }
    }

    /**
     * Type 1 marks the share as done in prefs and, on an active button, sets status 2; type 0 on
     * an active button sets status 1; every type is then stored as the share status.
     */
    public static void updateBubbleType(int type) {
        BubbleButtonState card = createBubbleModel();
        if (card != null) {

            // 1.保存一下
            if (1 == type) {
                SafetyToolkitPrefs.getInstance().markSharedOnce();
            }

            if (card.isButtonActive()) {
                if (1 == type) {
                    card.setButtonStatus(2);
                } else if (0 == type) {
                    card.setButtonStatus(1);
                }
            }

            // 3.更新分享类型
            card.setShareStatus(type);
            publishBubble(card);
        }
    }

    public static void setBubbleData(DBubbleButtonData data) {
        sCardData = data;
    }

    /**
     * Forgets the card's data (the home bubble's presenter, when the driver's online state
     * changes, before it fetches again).
     */
    public static void reset() {
        // Clears the stored data and posts a holder with a null card.
        publishBubble(null);
    }

    /** Whether the card offers the dashcam. */
    public static boolean isEnabled() {
        BubbleButtonState model = createBubbleModel();
        return model != null && model.isDashcamDisplayed();
    }

    /** Whether the dashcam is recording: the card's button shows it (status 5). */
    public static boolean isRunning() {
        BubbleButtonState model = createBubbleModel();
        return model != null && model.isDashcamRecordingButton();
    }

    /** Sets the card's button status and publishes the card. */
    public static void setStatus(int status) {
        BubbleButtonState card = createBubbleModel();
        if (card != null) {
            card.setButtonStatus(status);
            publishBubble(card);
        }
    }
}
