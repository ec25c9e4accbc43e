/*
 * Holds the latest AnimFrame and builds new frames that reuse its index and offset with a new
 * position. Until setFrame is called, index is -1 and offset is 0, so createFrame yields frames
 * with index -1.
 */
package com.didi.map.sdk.nav.car.driver;

import com.didi.common.map.model.LatLng;

import navanim.AnimFrame;

public class GenericNaviController {
    private AnimFrame frame;

    public int getIndex() {
        AnimFrame animFrame = this.frame;
        return animFrame != null ? animFrame.getIndex() : -1;
    }

    public int getOffset() {
        AnimFrame animFrame = this.frame;
        if (animFrame != null) {
            return animFrame.getOffset();
        }
        return 0;
    }

    public AnimFrame createFrame(LatLng latLng) {
        return new AnimFrame(latLng, getIndex(), getOffset());
    }

    public void setFrame(AnimFrame animFrame) {
        this.frame = animFrame;
    }
}
