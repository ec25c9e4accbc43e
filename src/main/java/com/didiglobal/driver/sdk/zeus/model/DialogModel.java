package com.didiglobal.driver.sdk.zeus.model;

import java.util.List;

/**
 * The data of a "dialog" or "sheet" instruction: title, text, and up to three buttons, each with
 * the instructions it runs when tapped.
 */
public class DialogModel {

    public String title;

    public String content;

    public List<Button> buttons;

    public static class Button {

        public String text;

        public ZeusModel[] actions;
    }
}
