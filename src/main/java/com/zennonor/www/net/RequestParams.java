package com.zennonor.www.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to url with its parameters, sent as GET unless setHttpType says otherwise. For UPLOAD
 * each parameter is a file: the key is the file name, the value its path, and all go in the
 * multipart field named by setFormName.
 */
public class RequestParams {
    private String url;
    private HttpType httpType = HttpType.GET;
    private String formName;
    private Map<String, String> params = new LinkedHashMap<>();

    public RequestParams(String url) {
        this.url = url;
    }

    /**
     * A null value is sent as an empty one.
     */
    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void setHttpType(HttpType httpType) {
        this.httpType = httpType;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getUrl() {
        return url;
    }

    public HttpType getHttpType() {
        return httpType;
    }

    public String getFormName() {
        return formName;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
