/*
 * String result codes kept in ResultData's c field. MyHandler assigns the negative ones itself
 * when a request or JSON parse fails. The rest are codes read from a response, such as "1".
 */
package com.zennonor.www.net;

public class ErrorCode {
    public static final String SUCCESS ="s";
    public static final String CONNECT_ERR = "-104";//wifi有连接、无网络
    public static final String JSON_ERR = "-101"; //json 解析异常
    public static final String SOCKET_TIME_OUT = "-103";//连接超时
    public static final String UNKNOW_HOST_ERR = "-105";//服务器未响应
    public static final String SYSTEM_ERR = "-106";//其他

    /**
     * MyHandler's intercept check compares c with the literal "1" rather than with this constant,
     * so changing this value alone does not change that check.
     */
    public static final String ERROR_LOGIN_AGAIN = "1";  //需要重新登陆
    public static final String ERROR_NEED_TAOBAO_LOGIN = "105";  //需要授权淘宝登陆
    public static final String ERROR_TAOBAO_AUTHORIZE_FAILE = "106";  //淘宝授权未通过
    public static final String ERROR_NEED_BIND_PHONE = "109";  //需要绑定手机
}
