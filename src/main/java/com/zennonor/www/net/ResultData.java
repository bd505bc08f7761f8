package com.zennonor.www.net;

/**
 * One server reply: code c ("s" on success, see ErrorCode), message i, the paging total and the
 * result, parsed into the requested type or kept as the raw String when no type was given.
 */
public class ResultData {
    private String c;
    private String i;
    private int total;
    private Object result;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
