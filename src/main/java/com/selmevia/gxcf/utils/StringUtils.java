/*
 * Static helpers that convert strings to numbers and booleans with fallback values, test for blank
 * text, read a stream into text and cut substrings with clamped bounds, plus a check of whether
 * the caller runs on the main thread.
 */
package com.selmevia.gxcf.utils;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {

    /**
     * 判断给定字符串是否空白串<br>
     * 空白串是指由空格、制表符、回车符、换行符组成的字符串<br>
     * 若输入字符串为null或空字符串，返回true
     *
     * @param input
     * @return boolean
     */

    public static boolean isEmpty(String input) {
        // Only space, tab, carriage return and newline count as blank; any other character,
        // including other Unicode whitespace, makes the result false.
        if (input == null || "".equals(input))
            return true;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 打印当前线程msg
     *
     * @return
     */
    public static String currentThread() {
        // A background thread that has its own Looper still reports as a child thread, because
        // only the main Looper matches.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return "主线程";
        }
        return "子线程";
    }

    public static int toInt(String str, int defValue) {
        try {
            // Null, empty or malformed input such as "12a" falls back to defValue.
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static int toInt(Object obj) {
        if (obj == null)
            return 0;
        // Relies on toString, so a Double 3.0 becomes "3.0", which fails to parse and yields 0.
        return toInt(obj.toString(), 0);
    }

    public static long toLong(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    public static boolean toBool(String b) {
        try {
            // Only "true", in any letter case, gives true; everything else, including null, gives
            // false.
            return Boolean.parseBoolean(b);
        } catch (Exception e) {
        }
        return false;
    }

    public static String toConvertString(InputStream is) {
        StringBuffer res = new StringBuffer();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                // Line terminators are dropped and "<br>" follows every line, so "a\nb" becomes
                // "a<br>b<br>".
                res.append(line + "<br>");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                isr.close();
                isr.close();
                br.close();
                if (is != null)
                    is.close();

            } catch (IOException e) {
            }
        }

        return res.toString();
    }

    public static String getSubString(int startPos, int length, String input) {
        int strLength = 0;
        String rStr = "";
        if (input == null) {
            return rStr;
        }
        strLength = input.length();
        if (startPos < 0) {
            startPos = 0;
        }
        if (startPos > strLength) {
            startPos = strLength;
        }
        // A negative length is treated as 1, then clamped with the other bounds: on "hello",
        // startPos 3 with length 10 gives "lo", and startPos 5 with length -1 gives "".
        if (length < 0) {
            length = 1;
        }
        if (length + startPos > strLength) {
            length = strLength - startPos;
        }
        rStr = input.substring(startPos, startPos + length);
        return rStr;
    }

    public static String getString(String str) {
        return str == null ? "" : str;
    }
}
