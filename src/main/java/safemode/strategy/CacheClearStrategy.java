package safemode.strategy;

import android.content.Context;

import com.zaldanix.safemodesdk.SafeModeConfig;

import prefs.SafeModePrefs;
import safemodeutil.FileCleaner;
import app.safemode2.SafeModeTracker;

public class CacheClearStrategy extends SafeModeStrategy {
    @Override
    public void run() {
        // Clears when no timestamp is stored or the last clear is older than the threshold, so
        // repeated crashes do not wipe the cache every time
        if(!(SafeModePrefs.getInstance(context).contains(SafeModePrefs.CACHE_CLEAR_KEY)
                &&(System.currentTimeMillis() - SafeModePrefs.getInstance(context).getLong(SafeModePrefs.CACHE_CLEAR_KEY,0) <= SafeModeConfig.CACHE_CLEAR_TIME_THRESHOLD)))
        {
            boolean success = FileCleaner.delete(context.getCacheDir());
            SafeModeTracker.reportStrategyExecuted(0, true, success);
            // The timestamp is written even if deletion failed, which starts a new threshold
            // window
            SafeModePrefs.getInstance(context).putLong(SafeModePrefs.CACHE_CLEAR_KEY,System.currentTimeMillis());
        }
        else SafeModeTracker.reportStrategyExecuted(0, false, false);
    }
    //Clears the cache directory unless it was cleared within the threshold

    @Override
    int priority(){
        return 0;
    }
    //Cache cleanup strategy has the highest priority, should be executed first

    @Override
    boolean stopsChain(){
        return false;
    }
    //After executing the cache cleaning strategy, the next strategy is still executed

    @Override
    void attach(Context context){
        super.attach(context);
    }

    @Override
    void onFinish(){
        SafeModeController.getInstance().dealExit();
    }
}
