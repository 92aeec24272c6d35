/*
 * Robolectric tests for the utility classes: PreferenceUtil storage and its shared instance,
 * KeyUtils' download task id, the StringUtils conversions, WxPaySecurity tokens and random
 * strings, and ToolbarHelper's layout. Before every test, setUp uses reflection to clear
 * PreferenceUtil's static field, so an instance left by an earlier test cannot carry its
 * application into this one.
 */
package com.selmevia.gxcf.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.selmevia.gxcf.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

import static android.view.View.MeasureSpec.*;
import static com.selmevia.gxcf.utils.StringUtils.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The private static field named preferenceUtil is set to null, so each test starts
        // without what an earlier test stored there.
        Field f = PreferenceUtil.class.getDeclaredField("preferenceUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void valuesOfEveryKindAreStoredAndReadBack() {
        // A second instance reads what the first one wrote, so the values live in shared storage,
        // not in the object.
        PreferenceUtil p = new PreferenceUtil(app);
        p.setString("s", "v");
        p.setInt("i", 7);
        p.setFloat("f", 1.5f);
        // 1L << 40 is 1099511627776, past the int range, so a long cut down to an int would show
        // here.
        p.setLong("l", 1L << 40);
        p.setBoolean("b", true);
        p.setObjectPreferences("o", new Date(5));
        p.setUid("u1");
        PreferenceUtil q = new PreferenceUtil(app);
        assertEquals("v", q.getString("s", null));
        assertEquals(7, q.getInt("i", 0));
        assertEquals(1.5, q.getFloat("f", 0), 0);
        assertEquals(1L << 40, q.getLong("l", 0));
        assertTrue(q.isBoolean("b"));
        assertEquals(new Date(5), q.getObjectPreferences("o"));
        assertEquals("u1", q.getUid());
    }

    @Test
    public void missingRemovedNullAndUnreadableValuesGiveTheDefaults() {
        PreferenceUtil p = new PreferenceUtil(app);
        assertEquals("", p.getUid());
        assertFalse(p.isBoolean("b"));
        p.setString("s", "v");
        p.remove("s");
        assertEquals("d", p.getString("s", "d"));
        p.setObjectPreferences("o", "x");
        p.setObjectPreferences("o", null);
        assertNull(p.getObjectPreferences("o"));
        // A plain string under the object's key cannot be read back as an object, and the getter
        // returns null instead of throwing.
        p.setString("o", "bm90IGFuIG9iamVjdA==");
        assertNull(p.getObjectPreferences("o"));
    }

    @Test
    public void downloadTaskIdIsKeptInTheSingletonAndDefaultsToMinusOne() {
        assertEquals(-1, KeyUtils.getDownloadTaskId());
        KeyUtils.setDownloadTaskId(5);
        assertEquals(5, new PreferenceUtil(app).getLong(PreferenceUtil.DOWNLOAD_TASK_ID, -1));
        // Once an instance exists, getInstance ignores its context: the call with null returns the
        // same object.
        assertSame(PreferenceUtil.getInstance(app), PreferenceUtil.getInstance(null));
        assertEquals(5, KeyUtils.getDownloadTaskId());
        KeyUtils.removeDownloadTaskId();
        assertEquals(-1, KeyUtils.getDownloadTaskId());
    }

    @Test
    public void blanksAreEmptyAndConversionsFallBackToTheirDefaults() {
        // isEmpty counts whitespace-only text as empty, but not text with a letter between the
        // spaces.
        assertTrue(isEmpty(null) && isEmpty("") && isEmpty(" \t\r\n"));
        assertFalse(isEmpty(" a "));
        assertEquals(12, toInt("12", 5));
        // "1.5" does not parse as an int, so the given default 5 comes back; toLong("x") likewise
        // falls back to 0.
        assertEquals(5, toInt("1.5", 5));
        assertEquals(7, toInt((Object) 7));
        assertEquals(0, toInt((Object) null));
        assertEquals(9000000000L, toLong("9000000000"));
        assertEquals(0, toLong("x"));
        assertTrue(toBool("TRUE"));
        assertFalse(toBool("yes") || toBool(null));
    }

    @Test
    public void streamLinesAreJoinedWithBr() {
        // Each line, the last one included, gets <br> after it, and a \r\n break leaves no \r
        // behind; an empty stream gives an empty string.
        assertEquals("a<br>b<br>c<br>", toConvertString(new ByteArrayInputStream("a\nb\r\nc".getBytes())));
        assertEquals("", toConvertString(new ByteArrayInputStream(new byte[0])));
    }

    @Test
    public void subStringClampsItsBounds() {
        // The second argument is a count, not an end index: (1, 3) gives three characters from
        // index 1. A negative start counts as 0 and an end past the string as its length, so (4,
        // 10) gives "ef".
        assertEquals("bcd", getSubString(1, 3, "abcdef"));
        assertEquals("ab", getSubString(-2, 2, "abcdef"));
        assertEquals("ef", getSubString(4, 10, "abcdef"));
        assertEquals("", getSubString(9, 2, "abcdef"));
        assertEquals("c", getSubString(2, -1, "abcdef"));
        assertEquals("", getSubString(0, 1, null));
    }

    @Test
    public void currentThreadTellsMainFromWorker() throws Exception {
        assertEquals("主线程", currentThread());
        final String[] name = new String[1];
        Thread t = new Thread(new Runnable() {
            public void run() {
                name[0] = currentThread();
            }
        });
        t.start();
        t.join();
        assertEquals("子线程", name[0]);
    }

    @Test
    public void tokensAreMd5OfTheIdWithTheirKey() throws Exception {
        // Each token hashes "id", the id, "key=" and a key constant; two tokens are compared in
        // upper case, while the user token keeps the lower-case hex that md5 returns.
        assertEquals(md5("id42key=" + WxPaySecurity.keyuguonet).toUpperCase(), WxPaySecurity.getWxPayIdEncode("42"));
        assertEquals(md5("idoidkey=" + WxPaySecurity.keyuser), WxPaySecurity.getUserToken("oid"));
        assertEquals(md5("idoidkey=" + WxPaySecurity.keyresisteruser).toUpperCase(),
                WxPaySecurity.getResisterUserToken("oid"));
    }

    @Test
    public void randomStringsUseTheWholeAlphanumericAlphabet() {
        assertEquals("", WxPaySecurity.getRandomString(0));
        String s = WxPaySecurity.getRandomString(5000);
        assertTrue(s.length() == 5000 && s.matches("[a-zA-Z0-9]+"));
        Set<Character> seen = new HashSet<Character>();
        for (char c : s.toCharArray()) {
            seen.add(c);
        }
        // There are 62 letters and digits. In 5000 draws, the chance that a given one never
        // appears is (61/62)^5000, about e^-81, so all 62 are expected.
        assertEquals(62, seen.size());
        assertNotEquals(WxPaySecurity.getRandomString(32), WxPaySecurity.getRandomString(32));
    }

    @Test
    public void toolbarSitsAboveContentPlacedBelowIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, app.getResources().getDisplayMetrics());
        for (boolean overlay : new boolean[]{false, true}) {
            ToolbarHelper h = new ToolbarHelper(activity, R.layout.activity_main, overlay);
            FrameLayout root = h.getContentView();
            root.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(480, EXACTLY));
            root.layout(0, 0, 320, 480);
            assertEquals(R.id.fragment_container, root.getChildAt(0).getId());
            // Without overlay the content starts below the 48 dp toolbar; with overlay it starts
            // at the top, beneath the toolbar.
            assertEquals(overlay ? 0 : bar, root.getChildAt(0).getTop());
            assertEquals(bar, root.getChildAt(1).getHeight());
            int[] ids = {R.id.title_name, R.id.title_layout, R.id.left_test, R.id.btn_back, R.id.title_right,
                    R.id.right_image, R.id.title_line};
            Object[] found = {h.mTitleNameText, h.mTitleLayout, h.mLeftText, h.mLeftImage, h.mRightTitleText,
                    h.mRightImage, h.title_line};
            for (int i = 0; i < ids.length; i++) {
                assertSame(root.findViewById(ids[i]), found[i]);
            }
        }
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // BigInteger with sign 1 reads the digest as positive, and %032x pads to 32 hex digits, so
        // a digest with leading zero bytes keeps its full length.
        return String.format("%032x", new BigInteger(1, d));
    }
}
