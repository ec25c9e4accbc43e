/*
 * Holds a copy of a native toast message's type code and text content. Both are read once in the
 * constructor and returned unchanged by the getters.
 */
package app.navi.adapter;

import com.fenrano.navigation.base.route.IToastInfo;
import com.fenrano.navigation.jni.swig.NaviToastInfo;

public class SimpleToastInfo implements IToastInfo {

    private final int type;
    private final String content;

    public SimpleToastInfo(NaviToastInfo nativeInfo) {
        this.type = nativeInfo.getType();
        this.content = nativeInfo.getContent();
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Quotes the content so that empty or space-padded text stays visible in the output.
     */
    @Override
    public String toString() {
        return "SimpleToastInfo{" +
                "type=" + type +
                ", content='" + content + '\'' +
                '}';
    }
}
