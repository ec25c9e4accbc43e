/*
 * Resource description for MissionBitmapLoader that adds a tag and the file count the loader
 * branches on.
 */
package bubbleimage;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class MissionBitmapOpt extends BaseBubbleBitmapOpt {
    private final int count;
    private final String tag;

    public MissionBitmapOpt(long version, String resourcePaths, int count, String tag) {
        super(resourcePaths, version);
        this.count = count;
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getResourcePaths() {
        // Appending the current time in milliseconds makes the string differ between calls made in
        // different milliseconds.
        return super.toString() + "mission bitmap" + tag + System.currentTimeMillis() + "|";
    }
}
