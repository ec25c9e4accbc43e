/*
 * Groups a push result with a tag and an integer level in public mutable fields that the
 * constructor sets together.
 */
package soltetix.model;

import com.didichuxing.driver.soltetix.model.FlutterBocPushResult;

public class PushResultHolder {

    public FlutterBocPushResult result;
    public String tag;
    public int level;

    public PushResultHolder(FlutterBocPushResult result, String tag, int level) {
        this.result = result;
        this.tag = tag;
        this.level = level;
    }

}
