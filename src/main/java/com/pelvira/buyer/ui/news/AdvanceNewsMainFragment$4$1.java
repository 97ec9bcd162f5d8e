package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.ui.news.bean.NewsClassify;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdvanceNewsMainFragment$4$1 extends TypeToken<List<NewsClassify>> {
    final AdvanceNewsMainFragment$4 owner;

    AdvanceNewsMainFragment$4$1(AdvanceNewsMainFragment$4 listener) {
        super();
        owner = listener;
    }
}
