package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.news.bean.NewsClassify;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

class AdvanceNewsMainFragment$4 extends HttpListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$4(AdvanceNewsMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonObject response) {
        super.onResponse(response);
        int errorCode = response.get("errorCode").getAsInt();
        VolleyUtil.getInstance().dismissProgressDialog();
        fragment.hideErrorLayout();
        fragment.classifyList.clear();
        if (errorCode == 0) {
            Gson gson = new Gson();
            List<NewsClassify> newsClassifies = gson.fromJson(response.get("resultObject"), new AdvanceNewsMainFragment$4$1(this).getType());
            fragment.classifyList.addAll(newsClassifies);
            fragment.tabLoadFailed = false;
        } else {
            fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
            fragment.tabLoadFailed = true;
        }
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        VolleyUtil.getInstance().dismissProgressDialog();
        fragment.tabLoadFailed = true;
        fragment.showErrorLayout();
        fragment.stopRefreshAnimationDelayed();
        fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
    }
}
