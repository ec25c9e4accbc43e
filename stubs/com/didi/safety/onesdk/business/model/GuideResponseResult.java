/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the guide
 * config of a collection as the SDK keeps it, one card for each document to capture, with the
 * colours its pages take. The score thresholds start negative (unset), so a caller that fills a
 * card can tell them from the server's values.
 */
package com.didi.safety.onesdk.business.model;

import java.util.LinkedList;
import java.util.List;

public class GuideResponseResult {
    public int waterMarking;
    public boolean userGuide;
    public List<Card> cards = new LinkedList<>();

    public static class ViewColor {
        public String themeColor;
        public String gradientStartColor;
        public String gradientEndColor;
    }

    public static class Card {
        public float screenLicenseScore = -1;
        public float blurThreshold = -1;
        public float reflectiveScore = -1;
        public float toFarScore = -1;
        public float toCloseScore = -1;
        public boolean algoModelSwitch;
        public float screenImgCompressRatio;
        public String cardName;
        public String cardImgDesc;
        public Integer algoType;
        public String hintWritingTitle;
        public String hintWriting;
        public String previewUrl;
        public String outlineUrl;
        public ViewColor viewColor = new ViewColor();
        public boolean albumUploadSwitch;
        public double albumUploadImgSize;
        public double albumUploadImgLength;
        public String guidePageFrameUrl;
        public String collectPageFrameUrl;
        public boolean localPicSwitch;
        public int timeOut;
        public boolean guidePageSwitch;
        public boolean confirmUploadPageSwitch;
        public int videoLength;
        public int timeOutSec;
        public int timeOutEngine;
        public float dectConf;
        public float offsetX;
        public float offsetY;
        public boolean screenModelSwitch;
        public float detectBadFrameRatio;
        public float videoCompressRatio;
        public boolean flashlightSwitch;
        public boolean voicebroadcastSwitch;
        /** The card's layout on the page: 1 across, 2 upright; 0 shows no overlay. */
        public int typesetting;
        public String alivePlan;
        public String featureNumbers;
        public String oneStopModel;

        public boolean isVertical() {
            return typesetting == 2;
        }
    }
}
