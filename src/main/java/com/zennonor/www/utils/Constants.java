package com.zennonor.www.utils;

/**
 * Marker interfaces: presenters and adapters implement Constants, the web pages with a JS bridge
 * implement Constants.JsType.
 */
public interface Constants {

    interface JsType {
    }
}
