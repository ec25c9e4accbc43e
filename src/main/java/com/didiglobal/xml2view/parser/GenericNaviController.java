package com.didiglobal.xml2view.parser;

import drawable.BorderStyle;
import drawable.CornerStyle;

/**
 * A card view that draws its own border around its rounded background.
 */
public interface GenericNaviController {
    void setBorder(BorderStyle border);

    void setCorner(CornerStyle corner);
}
