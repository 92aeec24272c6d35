/*
 * Reply bean carrying only BaseBean's success and message fields.
 */
package com.selmevia.gxcf.bean.login;

import com.selmevia.gxcf.bean.BaseBean;

public class WxloginBean extends BaseBean {
}
