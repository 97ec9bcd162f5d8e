package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.ui.news.bean.RecommendNewsEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdvanceNewsMainFragment$5$1 extends TypeToken<List<RecommendNewsEntity>> {
    final AdvanceNewsMainFragment$5 owner;

    AdvanceNewsMainFragment$5$1(AdvanceNewsMainFragment$5 listener) {
        super();
        owner = listener;
    }
}
