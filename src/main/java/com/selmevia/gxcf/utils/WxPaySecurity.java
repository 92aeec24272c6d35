/*
 * Builds MD5 signature tokens from an id and a static key, and produces random alphanumeric
 * strings.
 */
package com.selmevia.gxcf.utils;

import java.util.Random;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class WxPaySecurity {

    public static String keyuser = "YOUR_SIGN_KEY";
    public static String keyuguonet = "YOUR_SIGN_KEY";
    public static String keyresisteruser = "YOUR_SIGN_KEY";

    public static String getWxPayIdEncode(String orderId) {
        
        // The signed text is "id" + orderId + "key=" + key, with no separator after the id; the
        // hex digest is then upper-cased.
        String preStr = "id" + orderId + "key=" + keyuguonet;
        
        return DigestUtils.md5Hex(preStr).toUpperCase();
    }

    public static String getUserToken(String openID) {
        String preStr = "id" + openID + "key=" + keyuser;
        // Unlike the other two token methods, this returns the hex digest in lower case.
        return new String(Hex.encodeHex(DigestUtils.md5(preStr)));
    }


    public static String getResisterUserToken(String openID) {
        String preStr = "id" + openID + "key=" + keyresisteruser;
        return DigestUtils.md5Hex(preStr).toUpperCase();
    }
    
    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){  
            // 62 is the alphabet length, so the indices 0 to 61 reach every character exactly
            // once; a length of zero or less returns "".
            int number=random.nextInt(62);
            sb.append(str.charAt(number));  
        }  
        return sb.toString();  
    }

    public static void main(String s[]) {
    }

}
