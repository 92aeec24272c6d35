/*
 * Contract for a keyed password encoder that encodes, validates and decodes passwords.
 */
package com.selmevia.gxcf.utils;

public interface PwdEncoder {
    void setKey(String key);
    String encode(String password);
    boolean isValid(String rawPassword, String encodedPassword);
    String decode(String pwd) throws Exception;

}
