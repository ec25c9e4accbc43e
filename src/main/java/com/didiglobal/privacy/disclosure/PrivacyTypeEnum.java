package com.didiglobal.privacy.disclosure;

import app.privacy.style.BasePrivacyStyle;

/**
 * The permissions that get a disclosure before they are asked for; the type id keys the registered
 * style's icon and description maps and the stored choices.
 */
public enum PrivacyTypeEnum {
    LOCATION("location"),
    READ_CONTACTS("read_contacts"),
    ALBUM("album"),
    CAMERA("camera"),
    RECORD_AUDIO("record_audio"),
    BLUETOOTH("bluetooth"),
    CALENDER("calender");

    private final String typeId;

    PrivacyTypeEnum(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The registered style's detail description for this type; empty when no style is registered
     * or it has none.
     */
    public String getDialogDesc() {
        BasePrivacyStyle style = PrivacyDisclosureRegistrar.currentStyle();
        String desc = style == null ? null : style.getDetailDescriptions().get(typeId);
        return desc == null ? "" : desc;
    }
}
