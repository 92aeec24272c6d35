package com.selmevia.gxcf.bean.article;

import com.selmevia.gxcf.bean.BaseBean;

import java.util.List;

/**
 * One page of articles; list may be null when the field is missing.
 */
public class ArticleListBean extends BaseBean {
    private List<ArticleBean> list;

    /**
     * Null when the reply has no list field, so callers check for null before calling size().
     */
    public List<ArticleBean> getList() {
        return list;
    }

    public void setList(List<ArticleBean> list) {
        this.list = list;
    }
}
