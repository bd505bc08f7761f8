/*
 * Describes a dialog: title, des text, button text and link, and two int fields, open and
 * buttonType. Both ints default to 0 when never set, and all values are read through getters.
 */
package com.zennonor.www.bean;

public class MainDialogBean {

    private int open;
    private int buttonType;
    private String buttonText;
    private String buttonLink;
    private String des;
    private String title;

    public int getOpen() {
        return open;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getDes() {
        return des;
    }

    public String getTitle() {
        return title;
    }
}
