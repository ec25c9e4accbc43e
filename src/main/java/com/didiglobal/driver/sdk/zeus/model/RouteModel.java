package com.didiglobal.driver.sdk.zeus.model;

/** The data of a "route" instruction: the page's route address. */
public class RouteModel {

    public String url;
}
