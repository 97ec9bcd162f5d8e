package com.pelvira.buyer.ui.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvira.buyer.bean.BackReseverInfo;
import com.pelvira.buyer.ui.news.adapter.AdvanceNewsAdapter;
import com.pelvira.buyer.util.JsonFormat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

class AdvanceNewsMainFragment$uiHandler extends Handler {

    private WeakReference<AdvanceNewsMainFragment> fragmentRef;

    public AdvanceNewsMainFragment$uiHandler(AdvanceNewsMainFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {

        AdvanceNewsMainFragment fragment = fragmentRef.get();
        if (fragment != null) {
            switch (msg.what) {
                case 2: // show the folder popup
                    if (fragment.firstLevelAdapter == null) {
                        fragment.showPopup(0);
                    } else {
                        fragment.showPopup(fragment.firstLevelAdapter.getSelectedPosition());
                    }
                    break;
                case 1: // attach the adapter and load the article list
                    if(fragment.isAdded()){
                        fragment.newsAdapter = new AdvanceNewsAdapter(fragment.getActivity(), fragment.newsList);
                        fragment.listView.setAdapter(fragment.newsAdapter);
                        fragment.newsAdapter.setCustomListener(fragment);
                        fragment.date.setTime(System.currentTimeMillis());
                        String dateString = fragment.format.format(fragment.date);
                        fragment.listView.setRefreshTime(dateString);
                        fragment.loadArticles(fragment.currentPage, fragment.folderId);
                    }
                    break;
                case 3: // stop the refresh icon animation
                    fragment.refreshIcon.clearAnimation();
                    break;
                case 200://检修升级
                    Bundle data = msg.getData();
                    String result = data.get("apiResult").toString();
                    JsonObject response = JsonFormat.parse(result);
                    Gson gson = new Gson();
                    BackReseverInfo info = gson.fromJson(response.get("resultObject"), new AdvanceNewsMainFragment$uiHandler$1(this).getType());
                    if (info.getNeedUpdate().equalsIgnoreCase("true")) {
                        //有升级
                    }
                    if (info.getReleaseStatus().equalsIgnoreCase("true")) {//检修
                        //为检修状态
                        fragment.showToast("服务器升级中");
                        fragment.maintenanceLayout.setVisibility(View.VISIBLE);
                        fragment.maintenanceCallback.onServerUpgrading();
                    } else {
                        fragment.loadRecommend("");
                    }
                    break;

                default:
                    break;
            }

        }
    }

}
