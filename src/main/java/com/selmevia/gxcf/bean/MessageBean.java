/*
 * Pairs a notice's text with its system notice id, both strings. Since it has no toString, logging
 * an instance prints the default Object form.
 */
package com.selmevia.gxcf.bean;

public class MessageBean {
    private String content;
    private String sysNotifyId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSysNotifyId() {
        return sysNotifyId;
    }

    public void setSysNotifyId(String sysNotifyId) {
        this.sysNotifyId = sysNotifyId;
    }
}
