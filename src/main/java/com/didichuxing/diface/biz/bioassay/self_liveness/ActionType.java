package com.didichuxing.diface.biz.bioassay.self_liveness;

import com.didiglobal.R;

/** The liveness actions by the engine's numbers, each with its picture and its voice prompt. */
public enum ActionType {
    BLINK(1, R.drawable.df_action_blink, R.raw.df_voice_blink),
    OPEN_MOUTH(2, R.drawable.df_action_open_mouth, R.raw.df_voice_open_mouth),
    NOD(3, R.drawable.df_action_nod, R.raw.df_voice_nod),
    SHAKE_HEAD(4, R.drawable.df_action_shake_head, R.raw.df_voice_shake_head);

    public final int type;
    private final int gif;
    public final int video;

    ActionType(int type, int gif, int video) {
        this.type = type;
        this.gif = gif;
        this.video = video;
    }

    public int getGif() {
        return gif;
    }

    /** The action of the engine's number, or null for an unknown one. */
    public static ActionType index(int type) {
        for (ActionType action : values()) {
            if (action.type == type) {
                return action;
            }
        }
        return null;
    }
}
