/*
 * An empty type that declares no fields and extends nothing.
 */
package com.selmevia.gxcf.bean.article;

public class ArticleTypeBean {
}
