/*
 * Serializable wrapper around a single PushBody. toString prints the body through its own
 * toString, and writing this object with Java serialization also needs PushBody to be serializable
 * whenever body is set.
 */
package com.selmevia.gxcf.bean;

import com.selmevia.gxcf.bean.profit.PushBody;

import java.io.Serializable;

public class PushVo implements Serializable {
    private PushBody body;

    public PushBody getBody() {
        return body;
    }

    public void setBody(PushBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "PushVo{" +
                "body=" + body +
                '}';
    }
}
