/*
 * A plain holder for whether a dialog is shown and its message, with only getters and setters.
 */
package com.seldevex.base.bean;

/**
 * Whether a dialog shows, and its message.
 */
public class DialogBean {

    private boolean isShow;
    private String msg;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
