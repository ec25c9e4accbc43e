/*
 * Chooses between the BR and the default face-verification screens based on a static brand string
 * set through setBrand. Both navigation methods check the brand at call time, so setBrand must run
 * first for the BR screens to be used.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.biz.bioassay.alpha.DFBioassayFailedAct;
import com.didichuxing.diface.biz.bioassay.alpha.br.BRDFBioassayFailedAct;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.biz.guide.br.BRDiFaceGuideActivity;
import com.didichuxing.diface.data.PreGuideContent;

public class DiFaceNavigator {

    /**
     * Shared by all callers, and null until setBrand is called.
     */
    private static String brand;

    public static void showBioassayFailed(
            Context context,
            int type,
            int dfCode,
            String msg,
            int policy,
            @NonNull AppealParam appeal
    ) {
        if (isBrandBr()) {
            BRDFBioassayFailedAct.start(context, type, dfCode, msg, policy, appeal);
        } else {
            DFBioassayFailedAct.start(context, type, dfCode, msg, policy, appeal);
        }
    }

    public static void showGuide(
            Activity act,
            GuideResult guideResult,
            PreGuideContent content) {

        if (isBrandBr()) {
            BRDiFaceGuideActivity.D2(act, guideResult, content);
        } else {
            DiFaceGuideActivity.D2(act, guideResult, content);
        }
    }

    public static String getBrand() {
        return brand;
    }

    private static boolean isBrandBr() {
        // The match ignores case, and a null brand selects the default screens because
        // equalsIgnoreCase returns false for null.
        return "BR".equalsIgnoreCase(brand);
    }

    public static void setBrand(String brand) {
        DiFaceNavigator.brand = brand;
    }
}
