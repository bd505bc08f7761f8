// Stands in for Alibaba Baichuan's OpenType (Native: prefer the Taobao app).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
