package com.pelvira.buyer.ui.news;

import android.view.View;

import com.pelvira.buyer.R;
import com.pelvira.buyer.bean.BackReseverInfo;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

class AdvanceNewsMainFragment$3 extends HttpListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$3(AdvanceNewsMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonObject response) {
        super.onResponse(response);
        VolleyUtil.getInstance().dismissProgressDialog();
        int errorCode = response.get("errorCode").getAsInt();
        if (errorCode == 0) {
            fragment.serverCheckFailed = false;//如果检查报文请求成功则刷新界面
            fragment.hideErrorLayout();
            Gson gson = new Gson();
            BackReseverInfo info = gson.fromJson(response.get("resultObject"), new AdvanceNewsMainFragment$3$1(this).getType());
            if (info.getNeedUpdate().equalsIgnoreCase("true")) {
                //有升级
            }
            if (!info.getReleaseStatus().equalsIgnoreCase("true")) {
                fragment.loadRecommend("");
            } else {
                fragment.showToast("服务器升级中");
                fragment.maintenanceLayout.setVisibility(View.VISIBLE);
                fragment.maintenanceCallback.onServerUpgrading();
            }


        } else {
            fragment.serverCheckFailed = true;
            fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
            fragment.showErrorLayout();
            fragment.stopRefreshAnimationDelayed();
        }
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        VolleyUtil.getInstance().dismissProgressDialog();
        fragment.serverCheckFailed = true;
        fragment.showErrorLayout();
        fragment.stopRefreshAnimationDelayed();
        fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
    }
}
