/*
 * Decides whether a share request goes to the Android system chooser and, if it does, performs
 * that share. Both public intercept overloads lead to the private one. The ShareInfo form first
 * converts through Context2.toOneKeyShareInfo, and the list form uses only the first entry. The
 * private intercept acts only when type is "system_share_dialog". It builds a text body, then
 * prefers an image: a local imagePath is shared at once, while an imageUrl goes through
 * asyncShare. Text is shared only when there is no image. All members are static and keep no state
 * between calls.
 */
package com.didi.payment.commonsdk.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;

import java.io.File;
import java.util.List;

import shareutil.Context2;
import shareutil.TimeFormatter;

public class WalletShareDialogInterceptUtil {

    /**
     * Passes imageUrl to TimeFormatter.translationYProperty and waits for its callback. On success
     * the returned filePath is handed to shareImage. On failure nothing is shared, and there is no
     * fallback to the text body.
     */
    private static void asyncShare(Activity activity, OneKeyShareInfo shareInfo){


        // The loading dialog is shown while the download runs; it is dismissed on both
        // success and failure so it cannot outlive the download.
        Dialog share_loading_dialog = new WalletShareLoadingDialog(activity);
        share_loading_dialog.show();
        TimeFormatter.translationYProperty(activity, shareInfo.imageUrl, new TimeFormatter.ImageCallback() {
            @Override
            public void onSuccess(String url, String filePath) {
                // shareImage ignores an empty filePath, so a success with no path only closes the
                // dialog.
                shareImage(activity, filePath);
                share_loading_dialog.dismiss();
            }

            @Override
            public void onFail() {
                share_loading_dialog.dismiss();
            }
        });
    }

    /**
     * 是否拦截分享
     */
    public static boolean intercept(Activity activity, ShareInfo shareInfo){
        // The converted OneKeyShareInfo goes to the private intercept, so the ShareInfo and
        // OneKeyShareInfo paths follow the same rules.
        return intercept(activity, Context2.toOneKeyShareInfo(shareInfo));
    }

    private static void shareImage(Activity activity, String filePath){
        // A null or empty path makes this a no-op: no intent and no chooser.
        if(!TextUtils.isEmpty(filePath)) {
            Uri uri = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".share.provider", new File(filePath));
            }else{
                uri = Uri.fromFile(new File(filePath));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // Lets the receiving app read the content URI that FileProvider produced.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Without this guard, startActivity would throw ActivityNotFoundException when no app
            // accepts the intent. With it, the share is silently skipped.
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(Intent.createChooser(shareIntent, null));
            }
        }
    }

    /**
     * Sends the built text as text/plain through a chooser with no title. Like shareImage, it does
     * nothing when no app can take the intent.
     */
    private static void shareText(Activity activity, StringBuilder text){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        shareIntent.setType("text/plain");
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(shareIntent, null));
        }
    }

    /**
     * 是否拦截分享
     */
    public static boolean intercept(Activity activity, List<OneKeyShareInfo> list){
        // Only the first entry decides. If entry 0 has another type, the result is false even when
        // a later entry is "system_share_dialog". A null or empty list returns false.
        if(list != null && list.size() > 0){
            return intercept(activity, list.get(0));
        }
        return false;
    }

    private static boolean intercept(Activity activity, OneKeyShareInfo shareInfo){
        Log.e("yq", "--intercept---xxx-----" + shareInfo.type);
        // Calling equals on the literal means a null type returns false instead of throwing.
        if("system_share_dialog".equals(shareInfo.type)){
            Log.e("yq", "--intercept---yyy---call system dialog--");
            // Non-empty parts are joined in order. Title "A" plus url "u" gives "A\nu". Content
            // "B" alone gives "B\n" with a trailing newline.
            StringBuilder text = new StringBuilder();
            if(!TextUtils.isEmpty(shareInfo.title)){
                text.append(shareInfo.title).append("\n");
            }
            if(!TextUtils.isEmpty(shareInfo.content)){
                text.append(shareInfo.content).append("\n");
            }
            if(!TextUtils.isEmpty(shareInfo.url)){
                text.append(shareInfo.url);
            }
            boolean hasThumb = !TextUtils.isEmpty(shareInfo.imageUrl) || !TextUtils.isEmpty(shareInfo.imagePath);
            boolean hasText = !TextUtils.isEmpty(text.toString());
            //图片优先，然后文字
            if(hasThumb){
                // When both are set, imagePath wins and no download starts.
                if(!TextUtils.isEmpty(shareInfo.imagePath)){
                    shareImage(activity, shareInfo.imagePath);
                }else if(!TextUtils.isEmpty(shareInfo.imageUrl)){
                    asyncShare(activity, shareInfo);
                }
            }else if(hasText){
                shareText(activity, text);
            }
            // Once the type matches, true is returned whatever follows. This includes when nothing
            // was shared because there was no image and the text was empty. It also includes when
            // a download is still running and may later fail.
            return true;
        }

        return false;
    }


}
