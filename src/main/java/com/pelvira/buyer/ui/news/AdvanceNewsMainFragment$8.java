package com.pelvira.buyer.ui.news;

import android.util.Log;
import android.view.View;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AdvanceNewsMainFragment$8 extends HttpListener {
    final AdvanceNewsMainFragment fragment;
    final int requestPage;

    AdvanceNewsMainFragment$8(AdvanceNewsMainFragment fragment, int page) {
        super();
        this.fragment = fragment;
        requestPage = page;
    }

    @Override
    public void onResponse(JsonObject response) {
        super.onResponse(response);
        int errorCode = response.get("errorCode").getAsInt();
        List<NewsEntity> tempList = null;
        if (errorCode == 0) {
            fragment.articleLoadFailed = false;
            fragment.hideErrorLayout();
            Gson gson = new Gson();
            if (requestPage == 0) {
                fragment.newsList.clear();
                fragment.newsAdapter.clear();
                fragment.popupContainer.setVisibility(View.GONE);
                fragment.currentPage = 0;
            } else {
                fragment.currentPage = 1 + fragment.currentPage;
            }
            if (response.get("resultObject").isJsonArray()) {
                tempList = gson.fromJson(response.get("resultObject"), new AdvanceNewsMainFragment$8$1(this).getType());
                if (tempList != null && tempList.size() != 0) {
                    List<NewsEntity> newList = fragment.insertDateSections(tempList, requestPage);
                    fragment.newsList.addAll(newList);
                }
            }
            if (fragment.newsAdapter != null) {
                fragment.newsAdapter.setData((ArrayList<NewsEntity>) fragment.newsList);
            }
            Log.d("xlistview", fragment.listView.getHeaderViewsCount() + "count");


        } else {
            fragment.articleLoadFailed = true;
            fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
        }
        fragment.loading = false;
        if (requestPage == 0) {
            fragment.refreshCount = 1 + fragment.refreshCount;
            if (fragment.refreshCount == 2) {
                fragment.listView.stopRefresh();
            }
            if (tempList == null) {
                fragment.listView.setPullLoadEnable(false);
            } else {
                if (tempList.size() == 0) {
                    fragment.showToast(fragment.listView.getContext().getString(R.string.toast_no_data));
                }
                if (tempList.size() < 10) {
                    fragment.listView.setPullLoadEnable(false);
                } else {
                    fragment.listView.setPullLoadEnable(true);
                    fragment.listView.resetFooterView();
                }
            }
        } else {
            fragment.listView.stopLoadMore();
            if (tempList != null && tempList.size() < 10) {
                fragment.listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
        fragment.articleLoadFailed = true;
        fragment.showErrorLayout();
        fragment.stopRefreshAnimationDelayed();
        VolleyUtil.getInstance().dismissProgressDialog();
        fragment.loading = false;
        if (requestPage == 0) {
            fragment.refreshCount = 1 + fragment.refreshCount;
            if (fragment.refreshCount == 2) {
                fragment.listView.stopRefresh();
            }
        } else {
            fragment.loading = false;
            fragment.listView.stopLoadMore();
        }
        fragment.listView.setPullLoadEnable(true);
    }
}
