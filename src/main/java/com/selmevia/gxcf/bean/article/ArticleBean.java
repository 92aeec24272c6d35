package com.selmevia.gxcf.bean.article;

/**
 * One article row of a list.
 */
public class ArticleBean {
    /**
     * Null when the reply omits title; an explicit JSON null reads as "".
     */
    private String title;//标题

    public String getTitle() {
        return title;
    }
}
