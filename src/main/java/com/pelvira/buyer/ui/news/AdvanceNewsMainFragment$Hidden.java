package com.pelvira.buyer.ui.news;

public interface AdvanceNewsMainFragment$Hidden {

    void onServerUpgrading();
}
