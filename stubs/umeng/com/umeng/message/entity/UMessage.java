// Stands in for Umeng push's UMessage: a pushed message's texts.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
}
