package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.bean.BackReseverInfo;
import com.google.gson.reflect.TypeToken;

class AdvanceNewsMainFragment$uiHandler$1 extends TypeToken<BackReseverInfo> {
    final AdvanceNewsMainFragment$uiHandler owner;

    AdvanceNewsMainFragment$uiHandler$1(AdvanceNewsMainFragment$uiHandler handler) {
        super();
        owner = handler;
    }
}
