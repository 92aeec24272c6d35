/*
 * Holds a download link and the share wording for a channel as two strings, with getters, setters
 * and a toString that prints both.
 */
package com.selmevia.gxcf.bean;

public class DownShareChannelBean extends BaseBean{
    private String downUrl;         //下载路径
    private String speechcraft;         //分享话术

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSpeechcraft() {
        return speechcraft;
    }

    public void setSpeechcraft(String speechcraft) {
        this.speechcraft = speechcraft;
    }

    @Override
    public String toString() {
        return "DownShareChannelBean{" +
                "downUrl='" + downUrl + '\'' +
                ", speechcraft='" + speechcraft + '\'' +
                '}';
    }
}
