/*
 * Serializable holder whose item list is created once and returned directly, so callers fill it in
 * place.
 */
package com.didiglobal.scan.data;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 手动上传信息
 */
public final class ManualInputInfo implements Serializable {

    @NotNull
    private final ArrayList<ManualInputInfoItem> infoList = new ArrayList<>();

    @NotNull
    public final ArrayList<ManualInputInfoItem> getInfoList() {
        return infoList;
    }
}
