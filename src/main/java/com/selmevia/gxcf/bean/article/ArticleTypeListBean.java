/*
 * Wraps a list of ArticleTypeBean. The getter returns the stored list itself, which is null until
 * setList is called.
 */
package com.selmevia.gxcf.bean.article;

import com.selmevia.gxcf.bean.BaseBean;

import java.util.List;

public class ArticleTypeListBean extends BaseBean {
    private List<ArticleTypeBean> list;

    public List<ArticleTypeBean> getList() {
        return list;
    }

    public void setList(List<ArticleTypeBean> list) {
        this.list = list;
    }
}
