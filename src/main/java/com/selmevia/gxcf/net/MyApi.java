/*
 * Holds the server endpoints: HOST is the absolute base, most entries are relative paths beginning
 * with a slash, and a few are full page or image addresses.
 */
package com.selmevia.gxcf.net;

public class MyApi {

    /**
     * Only WEB_FEEDBACK is built from this value; the other absolute URLs below repeat the host as
     * literals, so changing HOST alone leaves them on the old host.
     */
    public static final String HOST = "https://app.vendor.example";

    /**
     * These relative paths carry no host, so whatever uses them has to join them to a base before
     * a request can be made.
     */
    public static final String URL_MOBILE_LOGIN = "/app/mobileloginH5.json";//手机登录
    public static final String URL_WX_LOGIN = "/app/wxloginH5.json";//微信登录
    public static final String URL_RIGISTERH5 = "/app/winnerRegisterH5.json";//注册h5

    public static final String URL_MOBILE_AUTO_CODE = "/app/WinnerRegisterSendSmsCheckcode.json";//手机绑定发送验证码

    public static final String URL_MOBILE_BIND_WX = "/app/getWeixinOAuthUserInfo.json";//手机绑定微信
    /**
     * This path sits under /mobile/ rather than /app/, unlike the mobile-side code path above, so
     * the prefixes are not uniform.
     */
    public static final String URL_WX_AUTO_CODE = "/mobile/winnerBindMobileSmsCheckcode.json";//微信绑定手机发送验证码
    public static final String URL_WX_BIND_MOBILE = "/app/bindMobile.json";//微信绑定手机

    /**
     * Ends with memberId= so the caller appends the member id straight after; the same applies to
     * HOME_URL and BUSINESS_URL.
     */
    public static final String WEB_FEEDBACK = HOST + "/chat/28/index.jhtml?memberId=";//意见反馈
    public static final String HOME_URL = "https://app.vendor.example/app/home?memberId=";//首页
    public static final String DEFAULT_URL = "https://app.vendor.example/resource/common/images/user.jpg";//默认头像
    public static final String BUSINESS_URL = "https://app.vendor.example/app/cooperation.jhtml?memberId=";//业务合作
    /**
     * The two agreement URLs take no query string and are usable as they stand.
     */
    public static final String USER_AGEEMENT = "https://app.vendor.example/app/agreement-user.jhtml";//用户协议
    public static final String PRIVATY_AGEEMENT = "https://app.vendor.example/app/agreement-privacy.jhtml";//隐私协议

    public static final String URL_MINE_INFO = "/app/findMemberExt.json";//获取用户信息
    public static final String URL_SCHOOL = "/app/ListWinnerHelp.json";//帮助学堂
    public static final String URL_PROFIT = "/app/listWinnerEarning.json";//收益列表
    public static final String URL_PROFIT_PARTNER = "/app/listWinnerMemberExtByParentId.json";//下级成员列表

    public static final String URL_WITHDRAWAL = "/app/saveWinnerWithdraw.json";//提现
    public static final String URL_WITHDRAWAL_RECORD = "/app/listWinnerMemberWithdraw.json";//提现记录

    /**
     * The /w/ and /mobile/ prefixes here differ from /app/, and the 28 segment also appears in the
     * feedback URL.
     */
    public static final String URL_PUPIL_SHARE = "/w/shareMember.json";//学员分享
    public static final String URL_PUPIL_SHARE_DISCOU = "/app/shareSpeech.json";//学员分享话术
    public static final String URL_ARTICLE_DETAIL = "/w/28/FindNews.json";//文章详情
    public static final String URL_ARTICLE_SHARE = "/mobile/domainFrequencyData.json";//文章阅读反馈

    public static final String URL_ARTICLE_LIST = "/app/listWinnerTypeNews.json";//文章列表
    public static final String URL_DAILY = "/app/daily.json";//日报
    public static final String CENSUS_MESSAGE = "/app/updateWinnerSysNotify.json";//系统信息统计
    public static final String SAVE_WINNERMEMBER = "/app/saveWinnerMemberExtChannel.json";//保存用户注册渠道
    public static final String VERSION_UPDATA = "/app/version.json";//版本升级
    public static final String SYSTEM_MESSAGE = "/app/findWinnerSysNotifySendObject.json";//系统消息
    public static final String BUTTON_CONFIG = "/app/buttomConfig.json";//底部配置
    public static final String URL_VIDEO_RECOMMEND = "/app/listVideohot.json";//热门推荐
    public static final String URL_ARTICLE_RECOMMEND = "/w/28/ListWinnerTypeNewsLieb.json";//推荐文章列表
    public static final String URL_ARTICLE_TYPE = "/app/ListNewsClass.json";//文章栏目

    public static final String URL_DOWN_SHARECHANNEL = "/app/downShareChannel.json";//分享渠道--下行
    public static final String URL_LISTSHARECHANNEL = "/app/listShareChannel.json";//分享列表
    public static final String URL_SHARE_HOST = "/app/getShareDomain.json";//分享域名
    /**
     * The two share-parameter paths differ only by a trailing 2 and are kept as separate
     * constants.
     */
    public static final String SETSHAREPARMETER = "/app/getShareParameter.json";//分享参数
    public static final String SETSHAREPARMETER2 = "/app/getShareParameter2.json";//分享参数
    public static final String URL_SHARE_DOMAIN = "/app/getShortUrl.json";//分享短链接

    public static final String GET_BANNER = "/app/getBanner.json";//广告
    public static final String SHARE_CHANNEL = "/app/setShareChannel.json";//设置分享渠道

}
