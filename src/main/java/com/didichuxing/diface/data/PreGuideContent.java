package com.didichuxing.diface.data;

import java.io.Serializable;

/**
 * What the face check's guide shows before it starts; the agreement page reads its title and text.
 */
public class PreGuideContent implements Serializable {
    public String agreementTitle;
    public String agreementContent;
}
