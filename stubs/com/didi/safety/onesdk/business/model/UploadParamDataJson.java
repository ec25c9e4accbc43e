/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the data sent
 * with a card's images: the card, the watermark level, the box the model found and its scores,
 * the scan box on the preview, the key's signature, the video's MD5, the language and how the
 * image was taken.
 */
package com.didi.safety.onesdk.business.model;

public class UploadParamDataJson {
    public String cardsImgCode;
    public int mark;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public String qscore;
    public String bscore;
    public String rscore;
    public float scan_x1;
    public float scan_x2;
    public float scan_y1;
    public float scan_y2;
    public float scale_x;
    public float scale_y;
    public String sc;
    public String videoMd5;
    public String language;
    public double albumUploadImgActualSize;
    public int uploadMode;
}
