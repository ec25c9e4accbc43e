package com.didiglobal.driver.sdk.zeus.model;

/** The data of a "toast" instruction: the text shown. */
public class ToastModel {

    public String text;
}
