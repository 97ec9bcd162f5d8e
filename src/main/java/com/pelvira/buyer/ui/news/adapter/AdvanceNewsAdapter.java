/*
 * Binds a list that mixes article rows and date rows, choosing the layout by
 * NewsEntity.isSection(). The adapter keeps its own copy of the data. Article rows colour their
 * title by whether the article's id is in the application's readArticleIds. They load the picture
 * through Picasso tagged with the activity and pass taps, with the row position, to the
 * CustomListener.
 */
package com.pelvira.buyer.ui.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.listener.CustomListener;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The home news list: article rows and date rows. A tap on an article row goes to the
 * CustomListener with the row's place in the data; read articles show their title in the read
 * colour.
 */
public class AdvanceNewsAdapter extends BaseAdapter {
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_SECTION = 1;

    private final Activity activity;
    private final LayoutInflater inflater;
    private ArrayList<NewsEntity> entities;
    private CustomListener customListener;

    public AdvanceNewsAdapter(Activity activity, List<NewsEntity> data) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        entities = new ArrayList<>(data);
    }

    public void setCustomListener(CustomListener customListener) {
        this.customListener = customListener;
    }

    public void setData(ArrayList<NewsEntity> data) {
        entities = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears only the adapter's copy; the list passed to the constructor or to setData is left
        // as it was.
        entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public NewsEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the ListView hand getView only a recycled view of the same type, so a
        // date row is never rebound into an article layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).isSection() ? TYPE_SECTION : TYPE_ARTICLE;
    }

    @Override
    public boolean isEnabled(int position) {
        // Date rows can't be tapped or selected.
        return !entities.get(position).isSection();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsEntity entity = entities.get(position);
        if (entity.isSection()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.advance_news_section, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getSection());
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(entity.getTitle());
        // The read set is checked on each bind, so a row changes colour on the next redraw after
        // its id is added.
        boolean read = CommonApplication.getInstance().readArticleIds.contains(entity.getArticleId());
        title.setTextColor(activity.getResources().getColor(read ? R.color.b_line : R.color.color404040));
        ((TextView) convertView.findViewById(R.id.tag)).setText(entity.getTag());
        ((TextView) convertView.findViewById(R.id.time)).setText(entity.getTimeDesc());
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        // The placeholder is set first because a recycled row may still show the previous
        // article's picture; rows with no picUrl keep the placeholder.
        image.setImageResource(R.drawable.placeholder_advlist);
        if (!TextUtils.isEmpty(entity.getPicUrl())) {
            Picasso.with(activity).load(entity.getPicUrl()).placeholder(R.drawable.placeholder_advlist)
                    .tag(activity).into(image);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListener != null) {
                    // The position counts date rows too; e.g. the first article under one date row
                    // is position 1.
                    customListener.onArticleClick(v, position);
                    // Redraws so that any change the listener made to the read set shows at once.
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
