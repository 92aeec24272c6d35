/*
 * Reply bean carrying only BaseBean's success and message fields.
 */
package com.selmevia.gxcf.bean.article;

import com.selmevia.gxcf.bean.BaseBean;

public class ArticleDetailBean extends BaseBean {
}
