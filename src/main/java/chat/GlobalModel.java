/*
 * Read side of global chat settings, looked up mostly by an int type, plus a switch to enable it.
 * Every lookup is marked nullable, so callers must handle a missing entry, list or config.
 */
package chat;

import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.IMConfig;
import com.didi.beatles.im.api.entity.IMConfigResponse;
import com.didi.beatles.im.module.IMEmojiModule;
import com.didi.beatles.im.protocol.model.IMBottomGuideConfig;

import java.util.List;

public interface GlobalModel {
    void setEnabled(boolean enabled);
    @Nullable IMConfig.EggsInfo findEggsInfoByName(int type, String name);
    /**
     * Egg entries within a type can be found by numeric id here or by name above.
     */
    @Nullable IMConfig.EggsInfo findEggsInfo(int type, int id);
    @Nullable List<IMEmojiModule> getEmojiModules(int type, String tab);
    @Nullable List<IMBottomGuideConfig> getBottomGuides(int type);
    @Nullable IMConfigResponse.ForbidConfig getForbidConfig();
    @Nullable IMConfigResponse.Config getConfig();
}
