/*
 * Three connection states: Wi-Fi, mobile data, or no network at all.
 */
package com.zennonor.www.net.monitor;

public enum NetType {
    WIFI, MOBILE_NET, NO_NET
}
