package com.pelvira.buyer.ui.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.pelvira.buyer.ui.news.tool.Options;
import com.tandong.sa.zUImageLoader.core.DisplayImageOptions;
import com.tandong.sa.zUImageLoader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for news items. It keeps its own copy of the entries, so later changes to the
 * caller's list only show after setEntities.
 */
public class NewsAdapter extends BaseAdapter {

	private ArrayList<NewsEntity> entities;

	LayoutInflater inflater = null;
	Activity activity;
	DisplayImageOptions imageOptions;
	PopupWindow popupWindow;

    public NewsAdapter(Activity activity, List<NewsEntity> data)
	{
		this.activity=activity;
		// Only ArrayList input is copied. Null or any other List type leaves the adapter empty,
		// and getCount returns 0.
		if (data != null && data instanceof ArrayList) {
			entities = (ArrayList<NewsEntity>)((ArrayList<NewsEntity>) data).clone();
		}
        inflater = LayoutInflater.from(activity);

        imageOptions = Options.buildDisplayOptions();
    }

	public NewsEntity getEntity(int position)
	{
		// Returns null for an empty list; an out-of-range position on a non-empty list still
		// throws.
		if (entities == null || entities.size() == 0)
			return null;

		return entities.get(position);
	}

	public void showPopup(View mView,int x,int y,int position)
	{
		popupWindow.showAtLocation(mView,Gravity.NO_GRAVITY, x,y);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		if(popupWindow.isShowing())
		{
		}
		popupClose.setOnClickListener(new NewsAdapter$2(this));

	}
	private ImageView popupClose;

	/**
	 * Null input is ignored and the current entries are kept.
	 */
	public void setEntities(ArrayList<NewsEntity> entities) {
		if (null != entities) {
			this.entities = (ArrayList<NewsEntity>)entities.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
        return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Log.i("tv-debug", "position:" + position);
		NewsAdapter$ViewHolder holder = null;

		// Inflates a row and looks up its children once; recycled rows get them back from the tag.
		if(convertView==null)
		{
			convertView = inflater.inflate(R.layout.news_item, null);
			holder=new NewsAdapter$ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.tag = (TextView) convertView.findViewById(R.id.tag);


			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.rootView = convertView;
			convertView.setTag(holder);
		}
		else
		{
			holder = (NewsAdapter$ViewHolder) convertView.getTag();
		}
		Log.i("tv-debug", "position process");
		final NewsEntity entity = getEntity(position);
		if (entity != null) {
			// Titles of articles already in the read list get the read colour.
			if (CommonApplication.getInstance().readArticleIds.contains(entity.getArticleId())) {
				holder.title.setTextColor(activity.getResources().getColor(R.color.b_line));
			} else {
				holder.title.setTextColor(activity.getResources().getColor(R.color.color404040));
			}
			holder.title.setText(entity.getTitle());
			holder.tag.setText(entity.getTag());

			holder.timeText.setText(""
					+ entity.getTimeDesc());

			final String picUrl = entity.getPicUrl();
			// An image is loaded only when the entry has a picture URL; otherwise a recycled row's
			// picture is cleared.
			if (!TextUtils.isEmpty(picUrl)) {
				ImageLoader.getInstance().displayImage(picUrl, holder.image);
			} else {
				holder.image.setImageDrawable(null);
			}

			// A fresh listener is bound on every call, so a recycled row opens the entry now at
			// this position.
			holder.rootView.setOnClickListener(new NewsAdapter$1(this, entity, holder));
		}
		Log.i("tv-debug", "position end");
		return convertView;
	}
}
