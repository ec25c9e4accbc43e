/*
 * Clears app data as a safe-mode recovery step, at most once per time window. If the last run is
 * recent enough, it only reports strategy 1 as not executed. Otherwise it deletes either one
 * configured path or the files in the app's shared_prefs folder, keeping names that contain the
 * excluded pref name. It reports the result and stores the current time. With priority 1 and
 * stopsChain true, it ends the chain after the cache strategy, and its onFinish hands control to
 * SafeModeController.dealExit.
 */
package safemode.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.zaldanix.safemodesdk.SafeModeConfig;

import java.io.File;

import prefs.SafeModePrefs;
import safemodeutil.FileCleaner;
import app.safemode2.SafeModeTracker;

public class DataClearStrategy extends SafeModeStrategy {
    @Override
    public void run() {
        boolean success = false;
        // Runs when no timestamp is stored yet, or when more than CACHE_CLEAR_TIME_THRESHOLD
        // milliseconds have passed since the stored one.
        if (!(SafeModePrefs.getInstance(context).contains(SafeModePrefs.DATA_CLEAR_KEY)
                &&(System.currentTimeMillis() - SafeModePrefs.getInstance(context).getLong(SafeModePrefs.DATA_CLEAR_KEY,0) <= SafeModeConfig.CACHE_CLEAR_TIME_THRESHOLD)))
        {
            // A configured single path is used only when IS_SPECIFIC_PATH is set and the name is
            // not empty; otherwise shared_prefs is cleared.
            if (SafeModeConfig.IS_SPECIFIC_PATH && !TextUtils.isEmpty(SafeModeConfig.CLEAR_FILE_NAME)){
                success = FileCleaner.delete(new File(SafeModeConfig.CLEAR_FILE_NAME));
            }
            else{
                String sPath = "/data/data/" + context.getPackageName() + "/shared_prefs/";
                File[] childFiles = new File(sPath).listFiles();
                // listFiles returns null if the folder is missing or unreadable, and success then
                // stays false.
                if (childFiles != null) {
                    boolean allDeleted = true;
                    for (File childFile:childFiles){
                        if(!childFile.getName().contains(SafeModePrefs.EXCLUDED_PREF_NAME)) {
                            // Once any deletion fails, success stays false for all later files:
                            // for example, delete true, false, true gives true, false, false. If
                            // no file qualifies, success remains false.
                            success = childFile.delete() && allDeleted;
                            allDeleted = success;
                        }
                    }
                }
            }
            SafeModeTracker.reportStrategyExecuted(1, true ,success);
            // Stored after clearing, so the next call within the threshold is skipped.
            SafeModePrefs.getInstance(context).putLong(SafeModePrefs.DATA_CLEAR_KEY,System.currentTimeMillis());
        }
        else SafeModeTracker.reportStrategyExecuted(1, false ,false);
    }
    //Perform data cleaning

    @Override
    int priority(){
        return 1;
    }
    //Data cleaning strategy is second

    @Override
    boolean stopsChain(){
        return true;
    }
    //After executing the data cleaning strategy, the next strategy should not be executed

    @Override
    void attach(Context context){
        super.attach(context);
    }

    @Override
    void onFinish(){
        SafeModeController.getInstance().dealExit();
    }
}
