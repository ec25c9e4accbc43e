package com.didi.drouter.router;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * What a started request gave back: a status code, the fragment of a fragment route (or the one a
 * handler put in) and the extras that a handler put in.
 */
public class Result {

    public static final int SUCCESS = 200;
    public static final int NOT_FOUND = 404;
    public static final int INTERRUPT = 500;

    private final Request request;
    private final Bundle extras = new Bundle();
    private int statusCode = SUCCESS;
    private Fragment fragment;

    Result(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public int getStatusCode() {
        return statusCode;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Sets the fragment that the caller gets. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Bundle getExtra() {
        return extras;
    }

    public Result putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Result putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Result putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Result putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Result putExtra(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public int getInt(String key) {
        return extras.getInt(key);
    }

    public boolean getBoolean(String key) {
        return extras.getBoolean(key);
    }

    public Serializable getSerializable(String key) {
        return extras.getSerializable(key);
    }
}
