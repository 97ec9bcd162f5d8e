/*
 * Holds the name, picture and link of one banner article; the fields are only read, through the
 * getters.
 */
package com.pelvira.buyer.ui.news.bean;

/**
 * A recommended article shown in the banner.
 */
public class RecommendNewsEntity {
    private String name;
    private String picUrl;
    private String articleUrl;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
