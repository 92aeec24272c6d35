/*
 * Reply bean carrying only BaseBean's success and message fields.
 */
package com.selmevia.gxcf.bean.profit;

import com.selmevia.gxcf.bean.BaseBean;

public class PartnerBean extends BaseBean {
}
