/*
 * Serializable holder for upgrade and display switches. It records whether an upgrade is forced
 * and where its package downloads, whether a frame is used and its description, and whether an
 * in-app QQ browser is used along with that browser's package name. All six values are plain
 * strings with getters and setters, and toString prints each one.
 */
package com.selmevia.gxcf.bean;

import java.io.Serializable;

public class ButtonConfigBean extends BaseBean implements Serializable {
    /**
     * The switches are held as text and nothing here parses or checks them, so callers decide what
     * counts as on or off; an unset value stays null.
     */
    private String force;//是否强制升级
    private String jumpUrl;//升级包的下载路径
    private String frame;//是否启用框架
    private String framDesc;//启用框架后的描述
    private String qqBrowser;//是否启用QQ内置浏览器
    private String qqBrowserPackageName;//QQ浏览器包名
    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getFramDesc() {
        return framDesc;
    }

    public void setFramDesc(String framDesc) {
        this.framDesc = framDesc;
    }

    public String getQqBrowser() {
        return qqBrowser;
    }

    public void setQqBrowser(String qqBrowser) {
        this.qqBrowser = qqBrowser;
    }

    public String getQqBrowserPackageName() {
        return qqBrowserPackageName;
    }

    public void setQqBrowserPackageName(String qqBrowserPackageName) {
        this.qqBrowserPackageName = qqBrowserPackageName;
    }

    @Override
    public String toString() {
        return "ButtonConfigBean{" +
                "force='" + force + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", frame='" + frame + '\'' +
                ", framDesc='" + framDesc + '\'' +
                ", qqBrowser='" + qqBrowser + '\'' +
                ", qqBrowserPackageName='" + qqBrowserPackageName + '\'' +
                '}';
    }
}
