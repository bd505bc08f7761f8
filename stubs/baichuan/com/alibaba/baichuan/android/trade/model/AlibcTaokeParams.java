// Stands in for Alibaba Baichuan's AlibcTaokeParams (affiliate ids); the app only ever passes null.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
