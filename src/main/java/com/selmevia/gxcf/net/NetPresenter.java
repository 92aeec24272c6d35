/*
 * Backend calls for the app, one static method per endpoint, covering login, article lists,
 * sharing, earnings and app settings. Each method builds a GET URL on one fixed host, adds query
 * parameters from its arguments and always adds versionCode last. It then asks ApiUtils.get for
 * the response text on RxJava's IO scheduler, maps that text to a bean class with
 * ApiUtils.json2Object, and passes the stream with the caller's CallBack to ApiUtils.toSubscribe.
 * The class keeps no fields, so each call stands alone, needs no setup and can be made in any
 * order.
 */
package com.selmevia.gxcf.net;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.selmevia.gxcf.app.MyApp;
import com.selmevia.gxcf.bean.ApkBean;
import com.selmevia.gxcf.bean.BannerBean;
import com.selmevia.gxcf.bean.BaseBean;
import com.selmevia.gxcf.bean.ButtonConfigBean;
import com.selmevia.gxcf.bean.DiscourseBean;
import com.selmevia.gxcf.bean.DownShareChannelBean;
import com.selmevia.gxcf.bean.ExchangeRecordBean;
import com.selmevia.gxcf.bean.MainBean;
import com.selmevia.gxcf.bean.MakeMoneryBean;
import com.selmevia.gxcf.bean.MessageBean;
import com.selmevia.gxcf.bean.ShareChannelBean;
import com.selmevia.gxcf.bean.ShareChannelCountBean;
import com.selmevia.gxcf.bean.ShareParamBean;
import com.selmevia.gxcf.bean.ShoolBean;
import com.selmevia.gxcf.bean.article.ArticleDetailBean;
import com.selmevia.gxcf.bean.article.ArticleListBean;
import com.selmevia.gxcf.bean.article.ArticleShareHostBean;
import com.selmevia.gxcf.bean.article.ArticleTypeListBean;
import com.selmevia.gxcf.bean.login.BaseInfoBean;
import com.selmevia.gxcf.bean.login.FindMemberBean;
import com.selmevia.gxcf.bean.login.WxloginBean;
import com.selmevia.gxcf.bean.profit.PartnerBean;
import com.selmevia.gxcf.bean.profit.ProfitArticleBean;
import com.selmevia.gxcf.utils.app.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * Every method follows the same four steps: build the URL, request it, parse the JSON, hand the
 * result to the callback. A new endpoint can copy that shape and change only the path, the
 * parameters and the bean class.
 */
public class NetPresenter {
    /**
     * 微信登录
     */
    public static Disposable WXLogin(String code, String userId, String token,String memberId,
                                     CallBack<WxloginBean> callBack) {
        // addQueryParameter percent-encodes names and values, so raw input such as a login code
        // can be passed without escaping it first.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/wxloginH5.json").newBuilder();
        // Each identifier is added only when non-null. A first login with no stored userid, token
        // or memberId therefore sends just code and versionCode.
        if (userId != null) {
            urlBuilder.addQueryParameter("userid", userId);
        }
        if (token != null) {
            urlBuilder.addQueryParameter("token", token);
        }
        if (memberId!=null){
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        if (code != null) {
            urlBuilder.addQueryParameter("code", code);
        }
        // Joining to an empty string turns whatever getVerCode returns into text. This parameter
        // is added on every request in this class, after all the others.
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        // build() is called here for the request and again for the log line. Both give the same
        // URL, because the builder is not changed in between.
        String url = urlBuilder.build().toString();
        // log only the path, the query carries the token and the login code
        KLog.e("------------url---------" + urlBuilder.build().encodedPath());
        // subscribeOn puts the subscription on RxJava's IO scheduler, so work started when the
        // stream is subscribed stays off the calling thread.
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        // Parsing runs inside map. If json2Object throws, RxJava sends the exception down the
        // stream as an error, and WXLogin itself does not throw.
        Observable<WxloginBean> wxloginBeanObservable = observable.map(new Function<String, WxloginBean>() {
            @Override
            public WxloginBean apply(String json) throws Exception {
                return ApiUtils.json2Object(WxloginBean.class, json);
            }
        });
        // toSubscribe connects the parsed stream to the callback. The Disposable it returns goes
        // back to the caller, who can dispose it to stop the result from being delivered.
        return ApiUtils.toSubscribe(wxloginBeanObservable, callBack);
    }

    /**
     * 微信自动登录-获取验证码
     */
    public static Disposable WXAutoCode(String mobile, CallBack<BaseInfoBean> callBack) {
        // Asks for an SMS code for the WeChat-login binding flow. The result is parsed into
        // BaseInfoBean, the same class used by the bind call below.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/mobile/winnerBindMobileSmsCheckcode.json").newBuilder();
        // A null mobile is left out entirely, and the request still goes out with only
        // versionCode.
        if (mobile != null) {
            urlBuilder.addQueryParameter("mobile", mobile);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<BaseInfoBean> baseInfoBeanObservable = observable.map(new Function<String, BaseInfoBean>() {
            @Override
            public BaseInfoBean apply(String json) throws Exception {
                return ApiUtils.json2Object(BaseInfoBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(baseInfoBeanObservable, callBack);
    }

    /**
     * 绑定验证码（微信自动登录）
     */
    public static Disposable WXBindMobile(HashMap<String, String> map, CallBack<BaseInfoBean> callBack) {
        // Second step of the WeChat binding flow: it sends the SMS code that the call above
        // requested.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/bindMobile.json").newBuilder();
        // The map should hold mobile, checkCode and memberId. A key that is missing from the map
        // gives null, and OkHttp writes a null value as the bare parameter name with no "=".
        if (map != null) {
            urlBuilder.addQueryParameter("mobile", map.get("mobile"));
        }
        urlBuilder.addQueryParameter("checkCode", map.get("checkCode"));
        urlBuilder.addQueryParameter("memberId", map.get("memberId"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<BaseInfoBean> baseInfoBeanObservable = observable.map(new Function<String, BaseInfoBean>() {
            @Override
            public BaseInfoBean apply(String json) throws Exception {
                return ApiUtils.json2Object(BaseInfoBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(baseInfoBeanObservable, callBack);
    }

    /**
     * 手机号自动登录-获取验证码
     */
    public static Disposable mobile_auto_code(String mobile, CallBack<BaseInfoBean> callBack) {
        // Same shape as WXAutoCode but aimed at the registration SMS endpoint. A null mobile is
        // left out of the query.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/WinnerRegisterSendSmsCheckcode.json").newBuilder();
        if (mobile != null) {
            urlBuilder.addQueryParameter("mobile", mobile);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<BaseInfoBean> baseInfoBeanObservable = observable.map(new Function<String, BaseInfoBean>() {
            @Override
            public BaseInfoBean apply(String json) throws Exception {
                return ApiUtils.json2Object(BaseInfoBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(baseInfoBeanObservable, callBack);
    }

    /**
     * 手机号登录
     */
    public static Disposable mobile_login(HashMap<String, String> map, CallBack<WxloginBean> callBack) {
        // The map itself must be non-null, because get is called on it directly.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/mobileloginH5.json").newBuilder();
        // Each of the four keys is added only when present, so the map may carry any subset. For
        // example, {mobile, checkCode} gives ?mobile=…&checkCode=…&versionCode=…, with no token or
        // memberId.
        if (map.get("mobile") != null) {
            urlBuilder.addQueryParameter("mobile", map.get("mobile"));
        }
        if (map.get("checkCode") != null) {
            urlBuilder.addQueryParameter("checkCode", map.get("checkCode"));
        }
        if (map.get("token") != null) {
            urlBuilder.addQueryParameter("token", map.get("token"));
        }
        if (map.get("memberId") != null) {
            urlBuilder.addQueryParameter("memberId", map.get("memberId"));
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // log only the path, the query carries the check code and the token
        KLog.e("lgh", "url：" + urlBuilder.build().encodedPath());
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<WxloginBean> wxloginBeanObservable = observable.map(new Function<String, WxloginBean>() {
            @Override
            public WxloginBean apply(String json) throws Exception {
                // The raw reply is logged before it is parsed, so it reaches the log even when
                // json2Object then fails.
                KLog.e("lgh", "resp：" + json);
                return ApiUtils.json2Object(WxloginBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(wxloginBeanObservable, callBack);
    }

    /**
     * 绑定微信号(手机号登录)
     */
    public static Disposable mobile_bind_wx(HashMap<String, String> map, CallBack<WxloginBean> callBack) {
        // Sends the phone check code and the code together in one request, and parses the reply
        // into the same WxloginBean that the login calls use.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getWeixinOAuthUserInfo.json").newBuilder();
        // The map should hold mobile, checkCode and code. Any of them missing from the map is sent
        // as a bare name.
        if (map != null) {
            urlBuilder.addQueryParameter("mobile", map.get("mobile"));
        }
        urlBuilder.addQueryParameter("checkCode", map.get("checkCode"));
        urlBuilder.addQueryParameter("code", map.get("code"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // log only the path, the query carries the check code and the OAuth code
        KLog.e("lgh", "url：" + urlBuilder.build().encodedPath());
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<WxloginBean> wxloginBeanObservable = observable.map(new Function<String, WxloginBean>() {
            @Override
            public WxloginBean apply(String json) throws Exception {
                return ApiUtils.json2Object(WxloginBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(wxloginBeanObservable, callBack);
    }

    /**
     * 注册（手机号登录）
     */
    public static Disposable mobile_register(HashMap<String, String> map, CallBack<WxloginBean> callBack) {
        // Registers a member with phone details plus profile fields, and returns the same
        // WxloginBean as a login.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/winnerRegisterH5.json").newBuilder();
        // All five fields are added together under one null check, so a null map sends only
        // versionCode. Fields missing from a non-null map become bare names.
        if (map != null) {
            urlBuilder.addQueryParameter("mobile", map.get("mobile"));
            urlBuilder.addQueryParameter("checkCode", map.get("checkCode"));
            urlBuilder.addQueryParameter("nickname", map.get("nickname"));
            urlBuilder.addQueryParameter("headUrl", map.get("headUrl"));
            urlBuilder.addQueryParameter("unionid", map.get("unionid"));
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // log only the path, the query carries the check code
        KLog.e("lgh", "url：" + urlBuilder.build().encodedPath());
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<WxloginBean> wxloginBeanObservable = observable.map(new Function<String, WxloginBean>() {
            @Override
            public WxloginBean apply(String json) throws Exception {
                return ApiUtils.json2Object(WxloginBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(wxloginBeanObservable, callBack);
    }

    /**
     * 个人信息
     */
    public static Disposable mine_info(String memberId, CallBack<FindMemberBean> callBack) {
        // Fetches the member's profile into FindMemberBean, keyed by memberId and the device
        // token.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/findMemberExt.json").newBuilder();
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        // deviceid is added on every call. Even when memberId is null, the server still receives
        // the device token.
        urlBuilder.addQueryParameter("deviceid", AppUtils.getDeviceToken(MyApp.getInstance()));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        KLog.e("lgh", "  DeviceId：" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<FindMemberBean> findMemberBeanObservable = observable.map(new Function<String, FindMemberBean>() {
            @Override
            public FindMemberBean apply(String json) throws Exception {
                // This log runs inside map, so it executes on whichever thread emits the response,
                // not on the thread that called mine_info.
                KLog.e("lgh", "个人信息" + json);
                return ApiUtils.json2Object(FindMemberBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(findMemberBeanObservable, callBack);
    }

    /**
     * 学校列表
     */
    public static Disposable school(String memberId, String type, CallBack<ShoolBean> callBack) {
        // Fetches the help/school list into ShoolBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/ListWinnerHelp.json").newBuilder();
        // type and memberId are each optional. With both null, the request is just the endpoint
        // plus versionCode.
        if (type != null) {
            urlBuilder.addQueryParameter("type", type);
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShoolBean> shoolBeanObservable = observable.map(new Function<String, ShoolBean>() {
            @Override
            public ShoolBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ShoolBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(shoolBeanObservable, callBack);
    }


    /**
     * 文章分类列表
     */
    public static Disposable ArticleType(String memberId, String type, String isHot,
                                         CallBack<ArticleTypeListBean> callBack) {
        // Fetches article categories with up to three optional filters.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/ListNewsClass.json").newBuilder();
        // Parameters are added in the order type, isHot, memberId, each only when non-null. For
        // example, type "1", isHot null and memberId "9" give ?type=1&memberId=9&versionCode=….
        if (type != null) {
            urlBuilder.addQueryParameter("type", type);
        }
        if (isHot != null) {
            urlBuilder.addQueryParameter("isHot", isHot);
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleTypeListBean> articleTypeListBeanObservable = observable.map(new Function<String, ArticleTypeListBean>() {
            @Override
            public ArticleTypeListBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ArticleTypeListBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleTypeListBeanObservable, callBack);
    }


    /**
     * 学员文章列表
     **/
    public static Disposable ArticleList(String classId, int pageIndex, int pageSize,
                                         String memberId,String newMember,
                                         CallBack<ArticleListBean> callBack) {
        // Fetches one page of articles in a category.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listWinnerTypeNews.json").newBuilder();
        // A null classId leaves out the category filter.
        if (classId != null) {
            urlBuilder.addQueryParameter("classId", classId);
        }
        // pageIndex and pageSize are ints, so both are always sent. Adding "" gives their decimal
        // text: page 2 of size 20 becomes pageIndex=2&pageSize=20.
        urlBuilder.addQueryParameter("pageIndex", pageIndex + "");
        urlBuilder.addQueryParameter("pageSize", pageSize + "");
        // memberId has no null check here, so a null value is sent as a bare name.
        urlBuilder.addQueryParameter("memberId", memberId);
        // TextUtils.isEmpty is true for both null and "", so newMember is left out in either case.
        // Any other value, for example "1", is sent as given.
        if (!TextUtils.isEmpty(newMember)){
            urlBuilder.addQueryParameter("newMember", newMember);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The whole URL is logged under the lgh tag before the request.
        KLog.e("lgh",url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleListBean> articleListBeanObservable = observable.map(new Function<String, ArticleListBean>() {
            @Override
            public ArticleListBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ArticleListBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleListBeanObservable, callBack);
    }

    /**
     * 文章详情
     */
    public static Disposable article_detail(String memberId, String id, CallBack<ArticleDetailBean> callBack) {
        // Fetches a single article by id into ArticleDetailBean. This path uses a different prefix
        // on the same host.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/w/28/FindNews.json").newBuilder();
        // id and memberId are both optional and are each added only when non-null.
        if (id != null) {
            urlBuilder.addQueryParameter("id", id);
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleDetailBean> articleDetailBeanObservable = observable.map(new Function<String, ArticleDetailBean>() {
            @Override
            public ArticleDetailBean apply(String json) throws Exception {
                // The raw article JSON is logged before parsing, so a failed parse can be matched
                // against the text that caused it.
                KLog.e("lgh", "-------------查询文章-----------" + json);
                return ApiUtils.json2Object(ArticleDetailBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleDetailBeanObservable, callBack);
    }

    /**
     * 推荐文章
     */
    public static Disposable article_recommend(String classId, int pageIndex, int pageSize,
                                               String memberId,
                                               CallBack<ArticleListBean> callBack) {
        // Recommended articles use the same paging parameters as ArticleList but a different
        // endpoint.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/w/28/ListWinnerTypeNewsLieb.json").newBuilder();
        if (classId != null) {
            urlBuilder.addQueryParameter("classId", classId);
        }
        // Both ints are always sent as decimal text, as in ArticleList. memberId is added even
        // when null.
        urlBuilder.addQueryParameter("pageIndex", pageIndex + "");
        urlBuilder.addQueryParameter("pageSize", pageSize + "");
        urlBuilder.addQueryParameter("memberId", memberId);
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleListBean> articleListBeanObservable = observable.map(new Function<String, ArticleListBean>() {
            @Override
            public ArticleListBean apply(String json) throws Exception {
                // The result is parsed into ArticleListBean, the same class ArticleList uses, so
                // one list model handles both responses.
                return ApiUtils.json2Object(ArticleListBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleListBeanObservable, callBack);
    }

    /**
     * 推荐视频
     */
    public static Disposable video_recommend(String memberId, CallBack<ArticleListBean> callBack) {
        // Recommended videos are also parsed into ArticleListBean, so articles and videos share
        // one response model.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listVideohot.json").newBuilder();
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The full URL is logged with the default tag before the request.
        KLog.e(url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleListBean> articleListBeanObservable = observable.map(new Function<String, ArticleListBean>() {
            @Override
            public ArticleListBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ArticleListBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(articleListBeanObservable, callBack);
    }

    /**
     * 分享文章
     */
    public static Disposable article_share(String memberId, String domain, CallBack<MainBean> callBack) {
        // Sends a domain with the member id and parses the reply into MainBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/mobile/domainFrequencyData.json").newBuilder();
        // domain and memberId are each optional and are sent only when non-null.
        if (domain != null) {
            urlBuilder.addQueryParameter("domain", domain);
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<MainBean> mainBeanObservable = observable.map(new Function<String, MainBean>() {
            @Override
            public MainBean apply(String json) throws Exception {
                return ApiUtils.json2Object(MainBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(mainBeanObservable, callBack);
    }

    /**
     * 分享域名列表
     */
    public static Disposable share_host(HashMap<String, String> map, CallBack<ArticleShareHostBean> callBack) {
        // Fetches the list of share domains for a resource into ArticleShareHostBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getShareDomain.json").newBuilder();
        // Callers pass type and resId in the map. The map must be non-null, because resId is read
        // from it directly.
        if (map != null) {
            urlBuilder.addQueryParameter("type", map.get("type"));
        }
        urlBuilder.addQueryParameter("resId", map.get("resId"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleShareHostBean> articleShareHostBeanObservable = observable.map(new Function<String, ArticleShareHostBean>() {
            @Override
            public ArticleShareHostBean apply(String json) throws Exception {
                // The raw reply is logged inside map before parsing.
                KLog.e("lgh", "-------" + json);
                return ApiUtils.json2Object(ArticleShareHostBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleShareHostBeanObservable, callBack);
    }

    /**
     * 获取短域名
     */
    public static Disposable share_domain(HashMap<String, String> map, CallBack<ArticleShareHostBean> callBack) {
        // Asks for a short URL and parses the reply into the same ArticleShareHostBean as
        // share_host.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getShortUrl.json").newBuilder();
        if (map != null) {
            urlBuilder.addQueryParameter("type", map.get("type"));
        }
        // path is percent-encoded by addQueryParameter. Characters such as & and = inside it
        // therefore stay part of this one value and do not split into new parameters.
        urlBuilder.addQueryParameter("path", map.get("path"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // Both the full request URL and the raw reply are logged under the lgh tag.
        KLog.e("lgh", "share_domain：" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ArticleShareHostBean> articleShareHostBeanObservable = observable.map(new Function<String, ArticleShareHostBean>() {
            @Override
            public ArticleShareHostBean apply(String json) throws Exception {
                KLog.e("lgh", "-------share_domain------" + json);
                return ApiUtils.json2Object(ArticleShareHostBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(articleShareHostBeanObservable, callBack);
    }

    /**
     * 推荐学员
     */
    public static Disposable pupil_share(HashMap<String, String> map, CallBack<MainBean> callBack) {
        // Sends a referral for a member and parses the reply into MainBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/w/shareMember.json").newBuilder();
        // The map should hold memberId and account. It must be non-null, because account is read
        // from it directly.
        if (map != null) {
            urlBuilder.addQueryParameter("memberId", map.get("memberId"));
        }
        urlBuilder.addQueryParameter("account", map.get("account"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<MainBean> mainBeanObservable = observable.map(new Function<String, MainBean>() {
            @Override
            public MainBean apply(String json) throws Exception {
                return ApiUtils.json2Object(MainBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(mainBeanObservable, callBack);
    }


    /**
     * 赚钱说明
     */
    public static Disposable profit(String memberId, String type, CallBack<ProfitArticleBean> callBack) {
        // Fetches earnings information into ProfitArticleBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listWinnerEarning.json").newBuilder();
        // Neither memberId nor type is checked for null. Both are always added, and a null goes
        // out as a bare name.
        urlBuilder.addQueryParameter("memberId", memberId);
        urlBuilder.addQueryParameter("type", type);
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ProfitArticleBean> profitArticleBeanObservable = observable.map(new Function<String, ProfitArticleBean>() {
            @Override
            public ProfitArticleBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ProfitArticleBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(profitArticleBeanObservable, callBack);
    }

    /**
     * 培养的学员
     */
    public static Disposable profit_partner(String memberId, String type, CallBack<PartnerBean> callBack) {
        // Takes the same two parameters as profit, but from a different endpoint, and parses the
        // list of members under this one into PartnerBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listWinnerMemberExtByParentId.json").newBuilder();
        urlBuilder.addQueryParameter("memberId", memberId);
        urlBuilder.addQueryParameter("type", type);
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<PartnerBean> partnerBeanObservable = observable.map(new Function<String, PartnerBean>() {
            @Override
            public PartnerBean apply(String json) throws Exception {
                return ApiUtils.json2Object(PartnerBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(partnerBeanObservable, callBack);
    }

    /**
     * 提现记录
     */
    public static Disposable withdrawal_record(String memberId, String status, int pageIndex, int pageSize,
                                               CallBack<ExchangeRecordBean> callBack) {
        // Fetches one page of withdrawal records into ExchangeRecordBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listWinnerMemberWithdraw.json").newBuilder();
        // memberId is always sent. status is an optional filter, and a null status leaves it out
        // so no status filter is applied.
        urlBuilder.addQueryParameter("memberId", memberId);
        if (status != null) {
            urlBuilder.addQueryParameter("status", status);
        }
        // Paging works as in ArticleList: both ints are always sent as decimal text.
        urlBuilder.addQueryParameter("pageIndex", pageIndex + "");
        urlBuilder.addQueryParameter("pageSize", pageSize + "");
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ExchangeRecordBean> exchangeRecordBeanObservable = observable.map(new Function<String, ExchangeRecordBean>() {
            @Override
            public ExchangeRecordBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ExchangeRecordBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(exchangeRecordBeanObservable, callBack);
    }


    /**
     * 提现
     */
    public static Disposable withdrawal(String memberId, String earning, CallBack<BaseBean> callBack) {
        // Sends a withdrawal request. The amount travels as the text in earning, unchanged, so the
        // caller decides its format.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/saveWinnerWithdraw.json").newBuilder();
        // Both arguments are optional here, and a null one is simply left out of the query.
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        if (earning != null) {
            urlBuilder.addQueryParameter("earning", earning);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<BaseBean> baseBeanObservable = observable.map(new Function<String, BaseBean>() {
            @Override
            public BaseBean apply(String json) throws Exception {
                // The reply is parsed into the general BaseBean, not into a bean made for this
                // endpoint.
                return ApiUtils.json2Object(BaseBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(baseBeanObservable, callBack);
    }


    /**
     * 分享平台
     */
    public static Disposable shareChannel(String status, CallBack<ShareChannelBean> callBack) {
        // Fetches the list of share platforms into ShareChannelBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/listShareChannel.json").newBuilder();
        // A null status asks for the list without a status filter.
        if (status != null) {
            urlBuilder.addQueryParameter("status", status);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShareChannelBean> shareChannelBeanObservable = observable.map(new Function<String, ShareChannelBean>() {
            @Override
            public ShareChannelBean apply(String json) throws Exception {
                // The raw reply is logged inside map before parsing.
                KLog.e("lgh", "-------333------" + json);
                return ApiUtils.json2Object(ShareChannelBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(shareChannelBeanObservable, callBack);
    }


    /**
     * 轻松赚钱
     */
    public static Disposable mackMoney(String memberId, CallBack<MakeMoneryBean> callBack) {
        // Fetches the daily earning screen data into MakeMoneryBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/daily.json").newBuilder();
        // memberId is optional. Without it the request carries only versionCode.
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<MakeMoneryBean> makeMoneryBeanObservable = observable.map(new Function<String, MakeMoneryBean>() {
            @Override
            public MakeMoneryBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(MakeMoneryBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(makeMoneryBeanObservable, callBack);
    }


    /**
     * 系统消息回应
     */
    public static Disposable system_message(String memberId, CallBack<MessageBean> callBack) {
        // Fetches system notifications for a member into MessageBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/findWinnerSysNotifySendObject.json").newBuilder();
        // memberId is sent only when non-null, as in the other single-id calls here.
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<MessageBean> messageBeanObservable = observable.map(new Function<String, MessageBean>() {
            @Override
            public MessageBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(MessageBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(messageBeanObservable, callBack);
    }

    /**
     * 消息统计
     */
    public static Disposable census_message(String memberId, CallBack<String> callBack) {
        // Reports notification statistics for a member, on a different endpoint from
        // system_message.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/updateWinnerSysNotify.json").newBuilder();
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        // The reply is run through json2Object with String.class, and the stream stays a String
        // stream to match the CallBack<String> type.
        Observable<String> stringObservable = observable.map(new Function<String, String>() {
            @Override
            public String apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(String.class, json);
            }
        });
        return ApiUtils.toSubscribe(stringObservable, callBack);
    }


    /**
     * 版本升级
     */
    public static Disposable version_upData(String memberId, CallBack<ApkBean> callBack) {
        // Asks for upgrade information. The server receives the current versionCode, and the reply
        // is parsed into ApkBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/version.json").newBuilder();
        // memberId is optional here as well.
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ApkBean> apkBeanObservable = observable.map(new Function<String, ApkBean>() {
            @Override
            public ApkBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(ApkBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(apkBeanObservable, callBack);
    }

    /**
     * 设置分享平台数量
     */
    public static Disposable share_Channel(HashMap<String, String> map, CallBack<ShareChannelCountBean> callBack) {
        // Sets the share platform count for a member, and parses the reply into
        // ShareChannelCountBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/setShareChannel.json").newBuilder();
        // The map should hold memberId and shareChannel. It must be non-null, because shareChannel
        // is read from it directly.
        if (map != null) {
            urlBuilder.addQueryParameter("memberId", map.get("memberId"));
        }
        urlBuilder.addQueryParameter("shareChannel", map.get("shareChannel"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The full URL is logged before the request.
        KLog.e("lgh", "-------share_Channel------" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShareChannelCountBean> shareChannelCountBeanObservable = observable.map(new Function<String, ShareChannelCountBean>() {
            @Override
            public ShareChannelCountBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ShareChannelCountBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(shareChannelCountBeanObservable, callBack);
    }

    /**
     * 保存选中的平台
     */
    public static Disposable save_Channe(HashMap<String, String> map, CallBack<ShareChannelCountBean> callBack) {
        // Saves the platforms the member selected. The reply is parsed into the same
        // ShareChannelCountBean as share_Channel.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/saveWinnerMemberExtChannel.json").newBuilder();
        // The map should hold memberId and appChannel. It must be non-null, because appChannel is
        // read from it directly.
        if (map != null) {
            urlBuilder.addQueryParameter("memberId", map.get("memberId"));
        }
        urlBuilder.addQueryParameter("appChannel", map.get("appChannel"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShareChannelCountBean> shareChannelCountBeanObservable = observable.map(new Function<String, ShareChannelCountBean>() {
            @Override
            public ShareChannelCountBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(ShareChannelCountBean.class, json);
            }
        });
        return ApiUtils.toSubscribe(shareChannelCountBeanObservable, callBack);
    }

    /**
     * 获取分享参数
     */
    public static Disposable getShareParameter(String memberId, HashMap<String, String> map, CallBack<ShareParamBean> callBack) {
        // Fetches the parameters used to build a share into ShareParamBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getShareParameter.json").newBuilder();
        // The map supplies domainType, domainResId, urlType and urlPath and must be non-null.
        // memberId is a separate argument and is left out when null.
        if (map != null) {
            urlBuilder.addQueryParameter("domainType", map.get("domainType"));
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("domainResId", map.get("domainResId"));
        urlBuilder.addQueryParameter("urlType", map.get("urlType"));
        urlBuilder.addQueryParameter("urlPath", map.get("urlPath"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The full URL is logged before the request, and the raw reply is logged inside map.
        KLog.e("lgh", "-------url------" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShareParamBean> shareParamBeanObservable = observable.map(new Function<String, ShareParamBean>() {
            @Override
            public ShareParamBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(ShareParamBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(shareParamBeanObservable, callBack);
    }

    /**
     * 获取分享参数
     */
    public static Disposable getShareParameter2(String memberId, HashMap<String, String> map, CallBack<ShareParamBean> callBack) {
        // A variant of getShareParameter on its own endpoint. It sends the same keys plus
        // istimeline and returns the same ShareParamBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getShareParameter2.json").newBuilder();
        // The map must be non-null, since the later keys are read from it directly. A missing
        // istimeline goes out as a bare name.
        if (map != null) {
            urlBuilder.addQueryParameter("domainType", map.get("domainType"));
        }
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("domainResId", map.get("domainResId"));
        urlBuilder.addQueryParameter("urlType", map.get("urlType"));
        urlBuilder.addQueryParameter("urlPath", map.get("urlPath"));
        urlBuilder.addQueryParameter("istimeline", map.get("istimeline"));
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The full URL is logged under the lgh tag before the request.
        KLog.e("lgh", "url:" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ShareParamBean> shareParamBeanObservable = observable.map(new Function<String, ShareParamBean>() {
            @Override
            public ShareParamBean apply(String json) throws Exception {
                return ApiUtils.json2Object(ShareParamBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(shareParamBeanObservable, callBack);
    }


    /**
     * 广告页
     */
    public static Disposable get_Banner(String memberId, CallBack<BannerBean> callBack) {
        // Fetches the banner/ad page data into BannerBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/getBanner.json").newBuilder();
        // memberId is optional. Without it only versionCode is sent.
        if (memberId != null) {
            urlBuilder.addQueryParameter("memberId", memberId);
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<BannerBean> bannerBeanObservable = observable.map(new Function<String, BannerBean>() {
            @Override
            public BannerBean apply(String json) throws Exception {
                // The raw reply is logged inside map before parsing.
                KLog.e("lgh", "-------resp------" + json);
                return ApiUtils.json2Object(BannerBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(bannerBeanObservable, callBack);
    }

    /**
     * 微信话术
     */
    public static Disposable pupil_share_discourse(HashMap<String, String> map, CallBack<DiscourseBean> callBack) {
        // Fetches share text for a resource into DiscourseBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/shareSpeech.json").newBuilder();
        // id and type sit together under the null check, so a null map gives a request with only
        // versionCode.
        if (map != null) {
            urlBuilder.addQueryParameter("id", map.get("id"));
            urlBuilder.addQueryParameter("type", map.get("type"));
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<DiscourseBean> discourseBeanObservable = observable.map(new Function<String, DiscourseBean>() {
            @Override
            public DiscourseBean apply(String json) throws Exception {
                return ApiUtils.json2Object(DiscourseBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(discourseBeanObservable, callBack);
    }


    /**
     * 文章分享的平台（头部）
     */
    public static Disposable downShareChannele(CallBack<DownShareChannelBean> callBack) {
        // Takes no request arguments, so the query holds only versionCode. The reply is parsed
        // into DownShareChannelBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/downShareChannel.json").newBuilder();
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<DownShareChannelBean> downShareChannelBeanObservable = observable.map(new Function<String, DownShareChannelBean>() {
            @Override
            public DownShareChannelBean apply(String json) throws Exception {
                return ApiUtils.json2Object(DownShareChannelBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(downShareChannelBeanObservable, callBack);
    }


    /**
     * 底部配置请求
     */
    public static Disposable buttomConfig(HashMap<String, String> map, CallBack<ButtonConfigBean> callBack) {
        // Fetches the bottom-bar configuration into ButtonConfigBean.
        HttpUrl.Builder urlBuilder = HttpUrl.parse("https://app.backend.example/app/buttomConfig.json").newBuilder();
        // memberId and type are added together only when the map is non-null. Keys missing from a
        // non-null map go out as bare names.
        if (map != null) {
            urlBuilder.addQueryParameter("memberId", map.get("memberId"));
            urlBuilder.addQueryParameter("type", map.get("type"));
        }
        urlBuilder.addQueryParameter("versionCode", "" + AppUtils.getVerCode(MyApp.getInstance()));
        String url = urlBuilder.build().toString();
        // The full URL is logged before the request, and the raw reply is logged inside map.
        KLog.e("lgh", "-------url-------" + url);
        Observable<String> observable = ApiUtils.get(url)
                .subscribeOn(Schedulers.io());
        Observable<ButtonConfigBean> buttonConfigBeanObservable = observable.map(new Function<String, ButtonConfigBean>() {
            @Override
            public ButtonConfigBean apply(String json) throws Exception {
                KLog.e("lgh", "-------resp-------" + json);
                return ApiUtils.json2Object(ButtonConfigBean.class, json);

            }
        });
        return ApiUtils.toSubscribe(buttonConfigBeanObservable, callBack);
    }
}
