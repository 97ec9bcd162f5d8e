package com.pelvira.buyer.ui.news.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.pelvira.buyer.util.AndroidUtil;

/**
 * Row click: records the article as read, recolours its title at once and opens the article as a
 * web page.
 */
class NewsAdapter$1 implements View.OnClickListener {
    final NewsAdapter adapter;
    final NewsEntity entity;
    final NewsAdapter$ViewHolder holder;

    NewsAdapter$1(NewsAdapter adapter, NewsEntity entity, NewsAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Rows without an article URL ignore clicks.
        if (!TextUtils.isEmpty(entity.getArticleUrl())) {
            // The newest read id goes to the front. Clicking the same article again inserts its id
            // again.
            CommonApplication.getInstance().readArticleIds.insertElementAt(entity.getArticleId(), 0);
            holder.title.setTextColor(adapter.activity.getResources().getColor(R.color.b_line));
            Bundle bundle = new Bundle();
            bundle.putString("url", entity.getArticleUrl());

            // The page title is the item's tag, falling back to a fixed label when the tag is
            // empty.
            if (!TextUtils.isEmpty(entity.getTag())) {
                bundle.putString("title", entity.getTag());
            } else {
                bundle.putString("title", "资讯详情");
            }
            // The article title is passed separately under "info".
            bundle.putString("info", entity.getTitle());
            AndroidUtil.openWebPage(adapter.activity, bundle, false);
        }
    }
}
