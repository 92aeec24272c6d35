/*
 * Checks each NetPresenter call end to end against a local HTTP backend: the GET line the server
 * logged, with its query order and how null, empty and missing values are written, and the type
 * and content of the bean handed to the callback. Calls run one at a time, each followed by a wait
 * that runs the main looper until its reply lands in replies, so replies and the server log stay
 * in step. setUp gives every API path a default reply whose message is the path itself, which
 * assertBean uses to prove where a bean came from.
 */
package com.selmevia.gxcf.net;

import android.provider.Settings;

import com.selmevia.gxcf.TestBackend;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Each call as the app makes it, against the backend stand-in: the request it sends, the bean it delivers. */
@RunWith(RobolectricTestRunner.class)
public class NetPresenterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;
    /**
     * Holds replies in arrival order: beans from onSuccess and message strings from onFailure
     * share this list, so tests tell them apart by type or value.
     */
    private final List<Object> replies = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        // Building TestBackend also sets the backend system property, so from here every request
        // ApiUtils sends goes to this server's port.
        backend = new TestBackend(folder.getRoot());
        // every path of MyApi answers {"success":true,"message":path} unless a test writes its own
        for (java.lang.reflect.Field field : MyApi.class.getFields()) {
            // Fields are read statically through get(null) and cast to String, so any public field
            // of MyApi that is not a static String makes setUp throw.
            String path = (String) field.get(null);
            if (path.startsWith("/")) {
                // Even with the leading "/", File(dataDir, path) places the file under dataDir, so
                // a test that later writes "app/x.json" replaces this default.
                backend.write(path, "{\"success\":true,\"message\":\"" + path + "\"}");
            }
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginAndRegistration() throws Exception {
        // Every query ends with versionCode=1 and lists its parameters in a fixed order per call,
        // here userid, memberId, code, whatever the argument order; the null third argument leaves
        // no trace.
        NetPresenter.WXLogin("c1", "u1", null, "m1", this.<WxloginBean>callBack());
        assertBean(WxloginBean.class, "/app/wxloginH5.json?userid=u1&memberId=m1&code=c1&versionCode=1");
        NetPresenter.WXAutoCode("138", this.<BaseInfoBean>callBack());
        assertBean(BaseInfoBean.class, "/mobile/winnerBindMobileSmsCheckcode.json?mobile=138&versionCode=1");
        NetPresenter.WXBindMobile(map("checkCode", "12"), this.<BaseInfoBean>callBack());
        // Keys missing from the map are still sent, as bare names without "=", here mobile and
        // memberId.
        assertBean(BaseInfoBean.class, "/app/bindMobile.json?mobile&checkCode=12&memberId&versionCode=1");
        NetPresenter.mobile_auto_code(null, this.<BaseInfoBean>callBack());
        // A null map yields a query of only versionCode.
        assertBean(BaseInfoBean.class, "/app/WinnerRegisterSendSmsCheckcode.json?versionCode=1");
        NetPresenter.mobile_login(map("mobile", "138", "token", "t"), this.<WxloginBean>callBack());
        assertBean(WxloginBean.class, "/app/mobileloginH5.json?mobile=138&token=t&versionCode=1");
        NetPresenter.mobile_bind_wx(map("mobile", "138", "code", "o"), this.<WxloginBean>callBack());
        assertBean(WxloginBean.class, "/app/getWeixinOAuthUserInfo.json?mobile=138&checkCode&code=o&versionCode=1");
        NetPresenter.mobile_register(map("mobile", "138", "nickname", "n"), this.<WxloginBean>callBack());
        assertBean(WxloginBean.class, "/app/winnerRegisterH5.json?mobile=138&checkCode&nickname=n&headUrl&unionid&versionCode=1");
    }

    @Test
    public void memberInfo() throws Exception {
        // Sets the ANDROID_ID that AppUtils.getDeviceToken reads; the request is expected to carry
        // it as deviceid=dev1.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        backend.write("app/findMemberExt.json", "{\"success\":true,\"memberId\":\"m1\",\"nickname\":\"小明\"}");
        NetPresenter.mine_info("m1", this.<FindMemberBean>callBack());
        // This reply has no message equal to the path, so reply is used instead of assertBean and
        // a field is checked directly.
        FindMemberBean member = (FindMemberBean) reply("/app/findMemberExt.json?memberId=m1&deviceid=dev1&versionCode=1");
        assertEquals("小明", member.getNickname());
        NetPresenter.school("m1", "2", this.<ShoolBean>callBack());
        assertBean(ShoolBean.class, "/app/ListWinnerHelp.json?type=2&memberId=m1&versionCode=1");
    }

    @Test
    public void articles() throws Exception {
        backend.write("app/ListNewsClass.json", "{\"success\":true,\"list\":[{},{}]}");
        NetPresenter.ArticleType("m1", null, "1", this.<ArticleTypeListBean>callBack());
        ArticleTypeListBean types = (ArticleTypeListBean) reply("/app/ListNewsClass.json?isHot=1&memberId=m1&versionCode=1");
        // The served list holds two empty objects, so a size of 2 shows the list field was read.
        assertEquals(2, types.getList().size());
        backend.write("app/listWinnerTypeNews.json", "{\"success\":true,\"list\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]}");
        // The empty newMember is left out here, while the next call drops its null classId but
        // keeps its null memberId as a bare name.
        NetPresenter.ArticleList("7", 2, 2, "m1", "", this.<ArticleListBean>callBack());
        ArticleListBean page = (ArticleListBean) reply("/app/listWinnerTypeNews.json?classId=7&pageIndex=2&pageSize=2&memberId=m1&versionCode=1");
        // The test expects paging by the server: page 2 of size 2 starts at the third article,
        // "c".
        assertEquals("c", page.getList().get(0).getTitle());
        NetPresenter.ArticleList(null, 1, 20, null, "1", this.<ArticleListBean>callBack());
        reply("/app/listWinnerTypeNews.json?pageIndex=1&pageSize=20&memberId&newMember=1&versionCode=1");
        NetPresenter.article_detail("m1", "9", this.<ArticleDetailBean>callBack());
        assertBean(ArticleDetailBean.class, "/w/28/FindNews.json?id=9&memberId=m1&versionCode=1");
        NetPresenter.article_recommend(null, 1, 10, "m1", this.<ArticleListBean>callBack());
        assertBean(ArticleListBean.class, "/w/28/ListWinnerTypeNewsLieb.json?pageIndex=1&pageSize=10&memberId=m1&versionCode=1");
        NetPresenter.video_recommend("m1", this.<ArticleListBean>callBack());
        assertBean(ArticleListBean.class, "/app/listVideohot.json?memberId=m1&versionCode=1");
    }

    @Test
    public void sharing() throws Exception {
        NetPresenter.article_share("m1", "d.example", this.<MainBean>callBack());
        assertBean(MainBean.class, "/mobile/domainFrequencyData.json?domain=d.example&memberId=m1&versionCode=1");
        NetPresenter.share_host(map("type", "1", "resId", "5"), this.<ArticleShareHostBean>callBack());
        assertBean(ArticleShareHostBean.class, "/app/getShareDomain.json?type=1&resId=5&versionCode=1");
        NetPresenter.share_domain(map("type", "1", "path", "p"), this.<ArticleShareHostBean>callBack());
        assertBean(ArticleShareHostBean.class, "/app/getShortUrl.json?type=1&path=p&versionCode=1");
        NetPresenter.pupil_share(map("memberId", "m1", "account", "a"), this.<MainBean>callBack());
        assertBean(MainBean.class, "/w/shareMember.json?memberId=m1&account=a&versionCode=1");
        NetPresenter.shareChannel("1", this.<ShareChannelBean>callBack());
        assertBean(ShareChannelBean.class, "/app/listShareChannel.json?status=1&versionCode=1");
        NetPresenter.share_Channel(map("memberId", "m1", "shareChannel", "wx"), this.<ShareChannelCountBean>callBack());
        assertBean(ShareChannelCountBean.class, "/app/setShareChannel.json?memberId=m1&shareChannel=wx&versionCode=1");
        NetPresenter.save_Channe(map("memberId", "m1", "appChannel", "c"), this.<ShareChannelCountBean>callBack());
        assertBean(ShareChannelCountBean.class, "/app/saveWinnerMemberExtChannel.json?memberId=m1&appChannel=c&versionCode=1");
        // One map feeds both calls: getShareParameter is expected to drop istimeline and put
        // memberId second, getShareParameter2 to keep istimeline and, with a null memberId, leave
        // memberId out entirely.
        HashMap<String, String> param = map("domainType", "1", "domainResId", "2", "urlType", "3", "urlPath", "4", "istimeline", "1");
        NetPresenter.getShareParameter("m1", param, this.<ShareParamBean>callBack());
        assertBean(ShareParamBean.class, "/app/getShareParameter.json?domainType=1&memberId=m1&domainResId=2&urlType=3&urlPath=4&versionCode=1");
        NetPresenter.getShareParameter2(null, param, this.<ShareParamBean>callBack());
        assertBean(ShareParamBean.class, "/app/getShareParameter2.json?domainType=1&domainResId=2&urlType=3&urlPath=4&istimeline=1&versionCode=1");
        NetPresenter.pupil_share_discourse(map("id", "1", "type", "2"), this.<DiscourseBean>callBack());
        assertBean(DiscourseBean.class, "/app/shareSpeech.json?id=1&type=2&versionCode=1");
        backend.write("app/downShareChannel.json", "{\"success\":true,\"downUrl\":\"http://d/x.apk\"}");
        NetPresenter.downShareChannele(this.<DownShareChannelBean>callBack());
        DownShareChannelBean down = (DownShareChannelBean) reply("/app/downShareChannel.json?versionCode=1");
        // This reply carries a downUrl and no message, so the field is read after reply rather
        // than through assertBean.
        assertEquals("http://d/x.apk", down.getDownUrl());
    }

    @Test
    public void earnings() throws Exception {
        // A null type is kept as a bare name, while the null second argument of withdrawal_record
        // below leaves nothing in its query.
        NetPresenter.profit("m1", null, this.<ProfitArticleBean>callBack());
        assertBean(ProfitArticleBean.class, "/app/listWinnerEarning.json?memberId=m1&type&versionCode=1");
        NetPresenter.profit_partner("m1", "1", this.<PartnerBean>callBack());
        assertBean(PartnerBean.class, "/app/listWinnerMemberExtByParentId.json?memberId=m1&type=1&versionCode=1");
        NetPresenter.withdrawal_record("m1", null, 3, 20, this.<ExchangeRecordBean>callBack());
        assertBean(ExchangeRecordBean.class, "/app/listWinnerMemberWithdraw.json?memberId=m1&pageIndex=3&pageSize=20&versionCode=1");
        NetPresenter.withdrawal("m1", "10.5", this.<BaseBean>callBack());
        assertBean(BaseBean.class, "/app/saveWinnerWithdraw.json?memberId=m1&earning=10.5&versionCode=1");
        // This reply has no success field, yet the cast after reply expects a MakeMoneryBean from
        // onSuccess, not a failure string.
        backend.write("app/daily.json", "{\"memberId\":\"m1\",\"newsTaskCount\":\"3\"}");
        NetPresenter.mackMoney("m1", this.<MakeMoneryBean>callBack());
        assertEquals("m1", ((MakeMoneryBean) reply("/app/daily.json?memberId=m1&versionCode=1")).getMemberId());
    }

    @Test
    public void messagesAndConfig() throws Exception {
        backend.write("app/findWinnerSysNotifySendObject.json", "{\"content\":\"通知\",\"sysNotifyId\":\"5\"}");
        NetPresenter.system_message("m1", this.<MessageBean>callBack());
        assertEquals("通知", ((MessageBean) reply("/app/findWinnerSysNotifySendObject.json?memberId=m1&versionCode=1")).getContent());
        // The body is a bare JSON string, so a String callback receives "ok" without quotes.
        backend.write("app/updateWinnerSysNotify.json", "\"ok\"");
        NetPresenter.census_message("m1", this.<String>callBack());
        assertEquals("ok", reply("/app/updateWinnerSysNotify.json?memberId=m1&versionCode=1"));
        NetPresenter.version_upData(null, this.<ApkBean>callBack());
        assertBean(ApkBean.class, "/app/version.json?versionCode=1");
        NetPresenter.get_Banner("m1", this.<BannerBean>callBack());
        assertBean(BannerBean.class, "/app/getBanner.json?memberId=m1&versionCode=1");
        // jumpUrl null is expected to come back as "" through the null-to-empty String adapter,
        // and force "1" stays a string.
        backend.write("app/buttomConfig.json", "{\"success\":true,\"force\":\"1\",\"jumpUrl\":null}");
        NetPresenter.buttomConfig(map("memberId", "m1", "type", "android"), this.<ButtonConfigBean>callBack());
        ButtonConfigBean config = (ButtonConfigBean) reply("/app/buttomConfig.json?memberId=m1&type=android&versionCode=1");
        assertEquals("1", config.getForce());
        assertEquals("", config.getJumpUrl());
    }

    /** A reply with success false still reaches onSuccess; missing data, no server and no JSON reach onFailure. */
    @Test
    public void replyRules() throws Exception {
        backend.write("app/version.json", "{\"success\":false,\"message\":\"无新版本\"}");
        NetPresenter.version_upData(null, this.<ApkBean>callBack());
        ApkBean apk = (ApkBean) reply("/app/version.json?versionCode=1");
        assertFalse(apk.isSuccess());
        assertEquals("无新版本", apk.getMessage());
        // With the file deleted the server answers 404, and the message built in ApiUtils.get
        // reaches onFailure as it is.
        new java.io.File(folder.getRoot(), "app/getBanner.json").delete();
        NetPresenter.get_Banner(null, this.<BannerBean>callBack());
        assertEquals("HTTP 404 Not Found", reply("/app/getBanner.json?versionCode=1"));
        // HTML cannot be parsed into the bean, so onFailure receives the general busy message
        // instead of the parse error.
        backend.write("app/getBanner.json", "<html>busy</html>");
        NetPresenter.get_Banner(null, this.<BannerBean>callBack());
        assertEquals("网络繁忙，请稍候再试", reply("/app/getBanner.json?versionCode=1"));
        // With the server stopped and the property pointing at port 1, the connection fails and
        // nothing new is logged, so awaitReply replaces reply.
        backend.stop();
        System.setProperty("backend", "http://127.0.0.1:1");
        NetPresenter.get_Banner(null, this.<BannerBean>callBack());
        assertEquals("网络繁忙，请稍候再试", awaitReply());
    }

    /** Boxed numbers read "" and null as 0, Strings read null as "". */
    @Test
    public void gsonReadsEmptyValues() throws Exception {
        Numbers numbers = ApiUtils.json2Object(Numbers.class,
                "{\"i\":\"\",\"f\":\"\",\"s\":null,\"n\":\"7\"}");
        assertEquals(Integer.valueOf(0), numbers.i);
        assertEquals(Float.valueOf(0), numbers.f);
        assertEquals(Integer.valueOf(7), numbers.n);
        assertEquals("", numbers.s);
        // Secret's token is marked @Expose(serialize = false), so only i is written, showing
        // MyGsonBuilder's Gson applies the exclusion strategy on output.
        assertEquals("{\"i\":1}", MyGsonBuilder.createGson().toJson(new Secret()));
    }

    /**
     * Fields are boxed Integer and Float, the types the custom deserializers handle.
     */
    static class Numbers {
        Integer i;
        Float f;
        String s;
        Integer n;
    }

    static class Secret {
        Integer i = 1;
        @com.google.gson.annotations.Expose(serialize = false)
        String token = "t";
    }

    /**
     * Both outcomes append to the shared replies list; T only fixes the callback type each
     * NetPresenter call takes.
     */
    private <T> CallBack<T> callBack() {
        return new ApiCallBack<T>() {
            @Override
            protected void onSuccess(T response) {
                replies.add(response);
            }

            @Override
            protected void onFailure(String msg) {
                replies.add(msg);
            }
        };
    }

    /**
     * Runs the main looper, where ApiUtils.toSubscribe delivers callbacks, for up to ten seconds
     * until a reply arrives, then takes the oldest one.
     */
    private Object awaitReply() throws Exception {
        TestBackend.await(new Callable<Boolean>() {
            public Boolean call() {
                return !replies.isEmpty();
            }
        });
        return replies.remove(0);
    }

    /** The reply, after checking the request line the server got last. */
    private Object reply(String request) throws Exception {
        Object reply = awaitReply();
        String[] requests = backend.requests();
        // Only the newest logged line is compared, so each call must be awaited before the next is
        // sent.
        assertEquals("GET " + request, requests[requests.length - 1]);
        return reply;
    }

    /** Checks that the reply is a bean of the given class holding what the path serves. */
    private void assertBean(Class<?> beanClass, String request) throws Exception {
        // The expected line must contain "?", as every one does through versionCode; without it
        // indexOf gives -1 and substring throws.
        String path = request.substring(0, request.indexOf('?'));
        Object bean = reply(request);
        // assertSame requires the exact class, so a subclass bean fails.
        assertSame(beanClass, bean.getClass());
        // The default reply's message is the path, so equality shows the bean was parsed from that
        // path's default file.
        assertEquals(path, ((BaseBean) bean).getMessage());
    }

    private static HashMap<String, String> map(String... pairs) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the lone last key. HashMap keeps no order, so the query order the tests expect comes
        // from NetPresenter.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
