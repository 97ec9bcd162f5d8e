package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdvanceNewsMainFragment$8$1 extends TypeToken<List<NewsEntity>> {
    final AdvanceNewsMainFragment$8 owner;

    AdvanceNewsMainFragment$8$1(AdvanceNewsMainFragment$8 listener) {
        super();
        owner = listener;
    }
}
