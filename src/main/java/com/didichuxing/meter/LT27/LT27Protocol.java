/*
 * Maps each named field of a fixed-layout LT27 frame to a display label, a starting byte and a
 * byte count, so code that reads or builds a frame can slice it by constant instead of by
 * hard-coded positions. The constants are listed in offset order, and most fields start exactly
 * where the previous one ends. Some byte ranges have no constant, for example 97–99, 103–108,
 * 137–160, 162–183 and 186–283. ETX at 284 and BCC at 285, each one byte long, put the last
 * described byte at 285.
 */
package com.didichuxing.meter.LT27;

// 协议帧字段：显示名称、字节偏移、字节长度
public enum LT27Protocol {
    /**
     * Offset 0 makes this the frame's first byte.
     */
    STX("STX", 0, 1),
    // 协议长度
    LENGTH("Length", 1, 2),
    /**
     * LENGTH covers bytes 1–2, so the command byte starts at 3.
     */
    COMMAND("Command", 3, 1),
    FIXED_TYPE("FixedType", 4, 1),
    // 当前操作
    ACTION("Action", 5, 1),
    // 当前状态
    STATE("Status", 6, 1),
    // 车辆ID
    CAR_ID("1-2 Vehicle code", 7, 3),
    /**
     * Covers bytes 10–12, right after CAR_ID's bytes 7–9; the job fields that follow keep this
     * end-to-start chaining up to JOB_Y_CHARGE at 50–52.
     */
    CHARGE("1-3 Total Charge from 1-5 to 1-17.", 10, 3),
    JOB_NUM("1-4 JobCount", 13, 2),
    JOB_BASIC_FEE("1-5 \u55b6\u696d\u306e\u57fa\u672c\u8fd0\u8d39", 15, 3),
    // 迎车费
    JOB_FIXED_PICKUP_CHARGE("1-6 \u55b6\u696d\u306e\u56fa\u5b9a\u8fce\u8eca\u6599\u91d1", 18, 2),
    // A 费用项
    JOB_A_CHARGE("1-7 A_CHARGE", 20, 3),
    // B 费用项
    JOB_B_CHARGE("1-8 B_CHARGE", 23, 3),
    // C 费用项
    JOB_C_CHARGE("1-9 C_CHARGE", 26, 3),
    // D 费用项
    JOB_D_CHARGE("1-10 D_CHARGE", 29, 3),
    // E 费用项
    JOB_E_CHARGE("1-11 E_CHARGE", 32, 3),
    // F 费用项
    JOB_F_CHARGE("1-12 F_CHARGE", 35, 3),
    // G 费用项
    JOB_G_CHARGE("1-13 G_CHARGE", 38, 3),
    // H 费用项
    JOB_H_CHARGE("1-14 H_CHARGE", 41, 3),
    // I 费用项
    JOB_I_CHARGE("1-15 I_CHARGE", 44, 3),
    // X 费用项
    JOB_X_CHARGE("1-16 X_CHARGE", 47, 3),
    // Y 费用项
    JOB_Y_CHARGE("1-17 Y_CHARGE", 50, 3),

    // 迎车费标志
    FIXED_PICKUP_FLAG("1-18 Fixed Pickup Flag", 53, 1),
    // ETC高速费
    JOB_ETC_CHARGE("1-20 ETC charges", 56, 3),
    /**
     * Starts at 59 because JOB_ETC_CHARGE fills 56–58; bytes 54–55, between FIXED_PICKUP_FLAG and
     * the ETC charge, have no constant.
     */
    JOB_ETC_CHARGE_MINUS("1-21 Minus ETC charges", 59, 3),
    // ETC设置
    ETC_SETTING("1-22 ETC output settings", 62, 1),
    // 日期时间
    TIME("1-23 Date and time data", 63, 6),
    ETC_SETTING_EXPECT_0CCUPIED("1-24 ETC charge settings for other than occupied", 69, 1),
    ETC_SETTING_PASS_HISTORY("1-25 ETC pass history settings", 70, 1),
    HIGHWAY_GENERAL("1-26 Highway/General", 71, 1),

    BREAK("2 \u4f11\u61a9/\u4f11\u61a9\u4ee5\u5916", 72, 1),
    OUT_OF_SERVICE("3 \u56de\u9001/\u56de\u9001\u4ee5\u5916", 73, 1),
    OUTGOING_INCOMING("4 \u51fa\u5eab/\u5165\u5eab", 74, 1),
    /**
     * The index fields here are two bytes each and step by two, from 75–76 up to INDEX_JOB_NUM at
     * 87–88.
     */
    INDEX_TOTAL_DISTANCE("5 Total driving distance", 75, 2),
    INDEX_JOB_DISTANCE("6 Job driving distance", 77, 2),
    INDEX_TOTAL_DRIVING_TIME("7 \u7d2f\u8a08\u904b\u8ee2\u6642\u9593", 79, 2),
    INDEX_DRIVING_TIME("8 \u8d70\u884c\u6642\u9593", 81, 2),
    INDEX_JOB_DRIVING_TIME("9 \u55b6\u696d\u8d70\u884c\u6642\u9593", 83, 2),
    INDEX_JOB_TIME("10 \u55b6\u696d\u6642\u9593", 85, 2),
    INDEX_JOB_NUM("11 \u5168\u55b6\u696d\u56de\u6570", 87, 2),
    // GPS 纬度
    LATITUDE("12 GPS\u7def\u5ea6", 89, 4),
    // GPS 经度
    LONGITUDE("13 GPS\u7d4c\u5ea6", 93, 4),
    // 总费用
    TOTAL_FEE("16 TotalFee", 100, 3),
    // 现金支付金额
    CASH("19 CASH", 109, 3),
    // 信用卡支付金额
    CARD("20 Card", 112, 3),
    // 不需要取消的信用卡支付金额
    CARD_NO_CANCEL("21 Card no cancel", 115, 3),
    // 垫付 => 高速道路费
    FEE_HIGHWAY("22 \u7acb\u66ff\u6599\u91d1(\u9ad8\u901f)", 118, 3),
    // 垫付 => 停车费用
    FEE_PARK("23 \u7acb\u66ff\u6599\u91d1(\u99d0\u8eca)", 121, 3),
    // 垫付 => 其他费用
    FEE_OTHER("24 \u7acb\u66ff\u6599\u91d1(\u5176\u5b83)", 124, 3),
    FEE_FIXED("25 \u7acb\u66ff(\u56fa\u5b9a\u6599\u91d1)", 127, 3),
    SUBSTITUTION("26 \u7f6e\u63db", 130, 3),
    // 定额金额
    FIXED_TOTAL_CHARGE("27 Fixed amount charge", 133, 3),
    // 定额金额类型
    FIXED_TOTAL_CHARGE_TYPE("28 Fixed amount charge type", 136, 1),
    // 载客人数
    COUNT_PERSON("34 PersonCount", 161, 1),
    // 车速
    SPEED("44 Speed", 184, 2),
    // 协议结束标志
    ETX("ETX", 284, 1),
    // 校验码
    BCC("BCC", 285, 1);

    /**
     * Byte count of the field, from 1 (flags, STX) up to 6 (TIME).
     */
    public int length;
    /**
     * Label passed to the constructor; it differs from the enum's built-in name(), which returns
     * the constant identifier such as CAR_ID.
     */
    public String name;
    /**
     * Zero-based index of the field's first byte; the field covers offset through offset + length
     * - 1, e.g. TIME spans 63–68.
     */
    public int offset;

    /**
     * Arguments come as label, offset, length, which is not the order the fields are declared in,
     * so a new constant must pass the offset before the length.
     */
    LT27Protocol(String name, int offset, int length) {
        this.name = name;
        this.offset = offset;
        this.length = length;
    }

}
