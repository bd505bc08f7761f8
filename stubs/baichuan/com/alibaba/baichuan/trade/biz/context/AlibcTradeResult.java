// Stands in for Alibaba Baichuan's trade result (the app reads none of it).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
