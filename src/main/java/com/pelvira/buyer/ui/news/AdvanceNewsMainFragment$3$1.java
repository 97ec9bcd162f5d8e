package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.bean.BackReseverInfo;
import com.google.gson.reflect.TypeToken;

class AdvanceNewsMainFragment$3$1 extends TypeToken<BackReseverInfo> {
    final AdvanceNewsMainFragment$3 owner;

    AdvanceNewsMainFragment$3$1(AdvanceNewsMainFragment$3 listener) {
        super();
        owner = listener;
    }
}
