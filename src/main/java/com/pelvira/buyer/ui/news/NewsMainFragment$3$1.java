package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.ui.news.bean.NewsClassify;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The subclass captures List<NewsClassify>, so Gson can read the generic element type at runtime.
 */
class NewsMainFragment$3$1 extends TypeToken<List<NewsClassify>> {
    final NewsMainFragment$3 listener;

    NewsMainFragment$3$1(NewsMainFragment$3 listener) {
        super();
        this.listener = listener;
    }
}
