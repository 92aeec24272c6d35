/*
 * Reply bean carrying only BaseBean's success and message fields.
 */
package com.selmevia.gxcf.bean;

public class DiscourseBean extends BaseBean {
}
