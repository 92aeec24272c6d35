/*
 * Wraps one private SharedPreferences file, named from the app package plus "_preference", behind
 * a process-wide singleton so the whole app reads and writes the same user data. Typed setters
 * each open an editor, put one value and commit synchronously, and typed getters read straight
 * back with a caller default. Arbitrary objects are stored by Java-serializing them,
 * Base64-encoding the bytes and saving the text as a string, and they are read back by reversing
 * those steps. Key constants gather the names used for user identity, login and share settings.
 */
package com.selmevia.gxcf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreference
 * <p>
 * 记录用户的信息
 */
public class PreferenceUtil {
    /**
     * Stored under "memberId", a different key from USERID, so the two ids never overwrite each
     * other; setUid and getUid use this key.
     */
    public static final String UID = "memberId"; //用户id
    public static final String USERID = "userid"; //用户id
    public static final String OPENID = "openid";//微信openid
    public static final String UNION_ID = "unionid";//微信unionid
    public static final String QRCODE = "qrcode";//二维码
    public static final String SPEECHCRAFT = "speechcraft";//学徒话术
    public static final String LOGINTYPE = "loginType";//登录类型
    public static final String TOKEN = "token";
    public static final String MOBILE = "mobile";
    public static final String NickName = "nickname";
    public static final String NickPhoto = "nickphoto";
    public static final String BINDDESC = "bindDesc";//绑定备注
    public static final String ACCOUNTNAME = "accountName";//开户行信息
    public static final String DOWNLOAD_TASK_ID = "download_task_id";

    //--------分享------//
    public static final String SHAREDATE_WX = "shareData";
    public static final String SHAREDATE_PYQ = "shareData2";
    public static final String PACKAGENAME_WX = "packageName";
    public static final String PACKAGENAME_PYQ = "packageName2";
    public static final String SHARECHANNEL_WX = "appId";
    public static final String SHARECHANNEL_PYQ = "appId2";
    public static final String DOWNURL = "downUrl";

    public static final String SHARE_TITLE = "apprenticeTitle";//学徒分享title
    public static final String SHARE_DESC = "apprenticeDesc";//学徒分享desc

    /**
     * Bound once in the constructor; every read and write in this class goes through it.
     */
    private SharedPreferences sharedPreference; //SharedPreferences对象
    /**
     * Holds the singleton created by the first getInstance call.
     */
    private static PreferenceUtil preferenceUtil; //本身
    private String packageName = ""; //包名,记录本应用的全局信息

    public PreferenceUtil(Context context) {
        // The file name depends only on the package, so every instance of this class opens the
        // same preference file.
        packageName = context.getPackageName() + "_preference"; //必须唯一
        sharedPreference = context.getSharedPreferences(packageName,
                Context.MODE_PRIVATE);
    }

    /**
     * 获取本对象
     *
     * @param context
     * @return
     */
    public static synchronized PreferenceUtil getInstance(Context context) {
        // Only the first caller's context is used; later calls get the same instance and their
        // context argument is ignored. The method is synchronized so two threads cannot each
        // create an instance.
        if (preferenceUtil == null)
            preferenceUtil = new PreferenceUtil(context);
        return preferenceUtil;
    }

    /**
     * 获取缓存的String
     *
     * @param key
     * @param defValue
     * @return
     */
    public String getString(String key, String defValue) {
        return sharedPreference.getString(key, defValue);
    }

    /**
     * 保存String的数据
     *
     * @param mString
     * @param key
     */
    public void setString(String key, String mString) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(key, mString);
        // commit writes to disk before returning, on the calling thread; its boolean result is not
        // checked here.
        editor.commit();
    }

    /**
     * 保存Int的数据
     *
     * @param mIn
     * @param key
     */
    public void setInt(String key, int mIn) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(key, mIn);
        editor.commit();
    }

    /**
     * 保存Float的数据
     *
     * @param mFl
     * @param key
     */
    public void setFloat(String key, float mFl) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putFloat(key, mFl);
        editor.commit();
    }

    /**
     * 保存Long的数据
     *
     * @param mLo
     * @param key
     */
    public void setLong(String key, long mLo) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putLong(key, mLo);
        editor.commit();
    }

    /**
     * 保存boolean的数据
     *
     * @param mLo
     * @param key
     */
    public void setBoolean(String key, boolean mLo) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(key, mLo);
        editor.commit();
    }

    /**
     * 获取缓存的Int
     *
     * @param key
     * @param defValue
     * @return
     */
    public int getInt(String key, int defValue) {
        return sharedPreference.getInt(key, defValue);
    }

    /**
     * 获取缓存的Float
     *
     * @param key
     * @param defValue
     * @return
     */
    public double getFloat(String key, float defValue) {
        // The stored float is widened to double on return, so a caller may see a value such as
        // 0.1f as 0.10000000149011612.
        return sharedPreference.getFloat(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedPreference.getLong(key, defValue);
    }

    /**
     * 获取缓存的 boolean
     *
     * @param key
     * @return
     */
    public boolean isBoolean(String key) {
        // There is no default parameter: a missing key reads as false.
        return sharedPreference.getBoolean(key, false);
    }

    /**
     * 删除对应的缓存
     *
     * @param key
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 保存对象
     *
     * @param key       保存对象的key
     * @param object    需要保存的对象
     */
    public void setObjectPreferences(String key, Object object) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        // A null object is written as a null string, which SharedPreferences treats as removing
        // the key, so getObjectPreferences then returns null.
        if (object == null) {
            edit.putString(key, null);
            edit.commit();
            return;
        }
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // The object graph must be Serializable; otherwise writeObject throws an IOException,
            // which is caught below and nothing is stored.
            oos.writeObject(object);
            // Base64.DEFAULT inserts line breaks, and the decode call below uses the same flag, so
            // the round trip matches.
            String objStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            edit.putString(key, objStr);
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保存的对象
     *
     * @param key       保存对象的key
     * @return
     */
    public Object getObjectPreferences(String key) {
        Object object = null;
        ObjectInputStream ois = null;
        byte[] objectBytes;
        try {
            // A missing key reads as "", which the next check turns into a null result.
            String prefString = sharedPreference.getString(key, "");
            if (TextUtils.isEmpty(prefString)) {
                return null;
            }
            objectBytes = Base64.decode(prefString, Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(objectBytes);
            ois = new ObjectInputStream(bis);
            // Any failure, such as malformed Base64 or a class that no longer matches the stored
            // bytes, is caught below and the method returns null.
            object = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 存储用户id
     *
     * @param uid
     */
    public void setUid(String uid) {
        // Equivalent to setString(UID, uid).
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(UID, uid);
        editor.commit();
    }


    /**
     * 获取用户id
     */
    public String getUid() {
        // Returns "" rather than null when no id has been stored.
        return getString(UID, "");
    }
}
