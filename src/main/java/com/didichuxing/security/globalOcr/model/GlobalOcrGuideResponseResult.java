/*
 * Gson-bound model of the guide response, kept from shrinking by @Keep: a result code, a watermark
 * value, a user-guide flag and a list of per-document Card settings. Each Card carries timeouts,
 * image and frame URLs, feature switches, album upload limits and a ViewColor theme. Both nested
 * classes have implicit no-argument constructors, so Gson runs the field initializers and any key
 * missing from the JSON keeps its initial value. Examples are the empty cards list,
 * guidePageSwitch and confirmUploadPageSwitch at true, detectBadFrameRatio at 1.0 and the
 * ViewColor hex defaults.
 */
package com.didichuxing.security.globalOcr.model;

import androidx.annotation.Keep;

import com.didichuxing.dfbasesdk.data.BaseInnerResult;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

@Keep
public class GlobalOcrGuideResponseResult extends BaseInnerResult {
    /**
     * 错误码
     */
    public int code;

    /**
     * 水印
     */
    public int waterMarking;

    /**
     * Starts as an empty list so callers can iterate it when the payload has no "cards" key; an
     * explicit JSON null would replace it with null.
     */
    public List<Card> cards = new LinkedList<Card>();
    private float dectConf;


    /**
     * 是否需要指引
     */
    public boolean userGuide;


    /**
     * Color strings in "#RRGGBB" form; the initializers hold only when the JSON omits a key, and
     * an explicit null overwrites them.
     */
    @Keep
    public static class ViewColor {
        /**
         * 主题色, 如果为空，则使用默认的颜色
         */
        public String themeColor = "#FF7E33";

        /**
         * 渐变色
         * 开始颜色
         */
        public String gradientStartColor = "#FF5303";

        /**
         * 渐变色
         * 结束颜色
         */
        public String gradientEndColor = "#FF9143";
    }


    /**
     * Settings for one document type. Primitive fields absent from the JSON stay at 0 or false,
     * apart from the ones given initializers below.
     */
    @Keep
    public static class Card {

        /**
         * 超时时间
         */
        @SerializedName("timeout")
        public int timeout;

        /**
         * 证件名称
         */
        @SerializedName("cardName")
        public String cardName;

        /**
         * 预览图
         */
        @SerializedName("previewUrl")
        public String previewUrl;

        /**
         * 采集中展示轮廓的信息
         */
        @SerializedName("outlineUrl")
        public String outlineUrl;

        /**
         * 水平偏移量
         */
        @SerializedName("offsetX")
        public double offsetX;

        /**
         * 垂直偏移量
         */
        @SerializedName("offsetY")
        public double offsetY;

        @SerializedName("writing")
        public String writing;

        /**
         * Boxed Integer, so a missing "algoType" stays null and can be told apart from an explicit
         * 0.
         */
        @SerializedName("algoType")
        public Integer algoType;

        @SerializedName("typesetting")
        public int typesetting;

        @SerializedName("algoModelSwitch")
        public boolean algoModelSwitch;

        @SerializedName("cardImgDesc")
        public String cardImgDesc;

        /**
         * 超时时间，秒
         */
        @SerializedName("timeOutSec")
        public int timeOutSec;

        /**
         * engine超时时间
         */
        @SerializedName("timeOutEngine")
        public int timeOutEngine;

        /**
         * 卡证采集页面遮罩定义js
         */
        @SerializedName("collectPageFrameUrl")
        public String collectPageFrameUrl;

        /**
         * 指引页面遮罩定义js
         */
        @SerializedName("guidePageFrameUrl")
        public String guidePageFrameUrl;

        /**
         * 是否启动从相册获取文件
         */
        @SerializedName("localPicSwitch")
        public boolean localPicSwitch;

        /**
         * 压缩比例
         */
        @SerializedName("screenImgCompressRatio")
        public double screenImgCompressRatio;

        /**
         * 相册上传开启/关闭
         */
        @SerializedName("albumUploadSwitch")
        public boolean albumUploadSwitch;

        /**
         * 相册上传文件大小上限
         */
        @SerializedName("albumUploadImgSize")
        public double albumUploadImgSize;

        /**
         * 相册上传文件长度上限
         */
        @SerializedName("albumUploadImgLength")
        public double albumUploadImgLength;

        /**
         * 色值配置
         */
        @SerializedName("viewColor")
        public ViewColor viewColor;

        /**
         * 指引页是否展示
         */
        @SerializedName("guidePageSwitch")
        public boolean guidePageSwitch = true;

        /**
         * 确认页是否展示
         */
        @SerializedName("confirmUploadPageSwitch")
        public boolean confirmUploadPageSwitch = true;

        /**
         * 视频上传压缩比
         */
        @SerializedName("videoCompressRatio")
        public double videoCompressRatio;

        /**
         * 视频长度
         */
        @SerializedName("videoLength")
        public int videoLength;

        /**
         * 是否启动语音播报
         */
        @SerializedName("voicebroadcastSwitch")
        public boolean voicebroadcastSwitch;

        /**
         * Defaults to false when the key is absent, like the other switches except guidePageSwitch
         * and confirmUploadPageSwitch.
         */
        @SerializedName("screenModelSwitch")
        public boolean screenModelSwitch;

        /**
         * 提示语
         */
        @SerializedName("hintWriting")
        public String hintWriting;

        /**
         * 提示语标题
         */
        @SerializedName("hintWritingTitle")
        public String hintWritingTitle;

        /**
         * 是否启动手电筒
         */
        @SerializedName("flashlightSwitch")
        public boolean flashlightSwitch;

        /**
         * 检测坏帧的比例
         */
        @SerializedName("detectBadFrameRatio")
        public double detectBadFrameRatio = 1.0f;

        /**
         * Reads the JSON key "dectConf" into a field spelled detectConf and keeps it as raw text,
         * not a number.
         */
        @SerializedName("dectConf")
        public String detectConf;

    }

}
