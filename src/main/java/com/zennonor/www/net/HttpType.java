/*
 * Four kinds of HTTP request a caller can choose between.
 */
package com.zennonor.www.net;

public enum HttpType {
    GET,POST,UPLOAD, POSTJSON;
}
