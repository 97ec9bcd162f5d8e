package com.pelvira.buyer.ui.news;

import android.view.LayoutInflater;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.view.banner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AdvanceNewsMainFragment$5 extends HttpListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$5(AdvanceNewsMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonObject response) {
        super.onResponse(response);
        int errorCode = response.get("errorCode").getAsInt();
        if (errorCode == 0) {
            fragment.recommendLoadFailed = false;
            fragment.hideErrorLayout();
            Gson gson = new Gson();
            fragment.recommendList = gson.fromJson(response.get("resultObject"), new AdvanceNewsMainFragment$5$1(this).getType());
            if (fragment.recommendList == null) {
                fragment.recommendList = new ArrayList<>();
            }
            fragment.listView.removeHeaderView(fragment.banner);
            fragment.listView.removeHeaderView(fragment.headerView);
            fragment.banner = (ConvenientBanner) LayoutInflater.from(fragment.listView.getContext()).inflate(R.layout.adv_news_banner, null);
            List<String> bannerTitle = new ArrayList<>(fragment.recommendList.size());
            for (int i = 0; i < fragment.recommendList.size(); i++) {
                bannerTitle.add(fragment.recommendList.get(i).getName());
            }
            fragment.banner.setPlaceholdersAndTitles(fragment.placeholders, bannerTitle);
            fragment.listView.addHeaderView(fragment.banner);
            fragment.listView.addHeaderView(fragment.headerView);
            fragment.setBanner(fragment.recommendList);
            fragment.uiHandler.obtainMessage(1).sendToTarget();
            fragment.loadTabs();
        } else {
            fragment.recommendLoadFailed = true;
            fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
        }
        fragment.refreshCount = 1 + fragment.refreshCount;
        if (fragment.refreshCount == 2) {
            fragment.listView.stopRefresh();
        }
    }


    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
        fragment.showErrorLayout();
        fragment.stopRefreshAnimationDelayed();
        fragment.recommendLoadFailed = true;
        VolleyUtil.getInstance().dismissProgressDialog();
        fragment.refreshCount = 1 + fragment.refreshCount;
        if (fragment.refreshCount == 2) {
            fragment.listView.stopRefresh();
        }


    }
}
