/*
 * Holds a member's profile: a success flag and message, identity details, earning figures, share
 * material, apprentice-detail titles and Alipay binding text. Every field except success is a
 * String, so amounts come in as text and callers must parse them before doing arithmetic. The
 * accessors copy values without checks, and toString prints all twenty-two fields.
 */
package com.selmevia.gxcf.bean.login;

public class FindMemberBean {
    private String message;
    /**
     * A primitive boolean, so it reads false when it was never set.
     */
    private boolean success;
    private String memberId;
    private String headurl;
    private String nickname;
    /**
     * The earning figures and the invite count are plain text. Nothing here checks their format,
     * and a missing value stays null instead of zero.
     */
    private String todayEarning;
    private String todayInviteNum;
    private String earning;
    private String totalEarning;
    private String openid;
    private String freezeEarning;         //冻结金额
    private String withdrawEarning;              //可提现金额
    private String parentId;             //上级会员标识
    private String mobile;          //手机号
    /**
     * These share the field names of DownShareChannelBean, so the same download link and share
     * wording can be copied across one field at a time.
     */
    private String downUrl;                     //下载路径
    private String speechcraft;                 //分享话术
    private String apprenticeTitle;//收徒明细标题
    private String apprenticeDesc;//收徒明细副标题
    private String qrcode;             //二维码地址
    private String accountName;//支付宝账号姓名
    private String bindDesc;//绑定支付宝描述
    private String tanfanquan;

    public String getTanfanquan() {
        return tanfanquan;
    }

    public void setTanfanquan(String tanfanquan) {
        this.tanfanquan = tanfanquan;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBindDesc() {
        return bindDesc;
    }

    public void setBindDesc(String bindDesc) {
        this.bindDesc = bindDesc;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFreezeEarning() {
        return freezeEarning;
    }

    public void setFreezeEarning(String freezeEarning) {
        this.freezeEarning = freezeEarning;
    }

    public String getWithdrawEarning() {
        return withdrawEarning;
    }

    public void setWithdrawEarning(String withdrawEarning) {
        this.withdrawEarning = withdrawEarning;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Uses the is-prefix usual for boolean getters, while every other field has a get-prefixed
     * getter.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTodayEarning() {
        return todayEarning;
    }

    public void setTodayEarning(String todayEarning) {
        this.todayEarning = todayEarning;
    }

    public String getTodayInviteNum() {
        return todayInviteNum;
    }

    public void setTodayInviteNum(String todayInviteNum) {
        this.todayInviteNum = todayInviteNum;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public String getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(String totalEarning) {
        this.totalEarning = totalEarning;
    }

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

    public String getApprenticeTitle() {
        return apprenticeTitle;
    }

    public void setApprenticeTitle(String apprenticeTitle) {
        this.apprenticeTitle = apprenticeTitle;
    }

    public String getApprenticeDesc() {
        return apprenticeDesc;
    }

    public void setApprenticeDesc(String apprenticeDesc) {
        this.apprenticeDesc = apprenticeDesc;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null inside the quotes, so
        // toString cannot tell a missing value from the literal word null.
        return "FindMemberBean{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", memberId='" + memberId + '\'' +
                ", headurl='" + headurl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", todayEarning='" + todayEarning + '\'' +
                ", todayInviteNum='" + todayInviteNum + '\'' +
                ", earning='" + earning + '\'' +
                ", totalEarning='" + totalEarning + '\'' +
                ", openid='" + openid + '\'' +
                ", freezeEarning='" + freezeEarning + '\'' +
                ", withdrawEarning='" + withdrawEarning + '\'' +
                ", parentId='" + parentId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", speechcraft='" + speechcraft + '\'' +
                ", apprenticeTitle='" + apprenticeTitle + '\'' +
                ", apprenticeDesc='" + apprenticeDesc + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", accountName='" + accountName + '\'' +
                ", bindDesc='" + bindDesc + '\'' +
                ", tanfanquan='" + tanfanquan + '\'' +
                '}';
    }
}
