/*
 * Adapts a list of news entries to list rows built from news_item, reusing rows through a
 * ViewHolder kept in each row's tag. The adapter works on its own shallow copy of the list passed
 * in, so changes to the caller's list show only after setEntities. A row's title is grayed when
 * the entry's article id is in the application-wide readArticleIds. Tapping a row that has an
 * article URL adds its id there, grays the title at once and opens the URL in a web page.
 * PopAction opens the adapter's popup at the tapped view's screen position, and the popup's close
 * view dismisses it.
 */
package com.pelvira.buyer.ui.news.adapter;

import android.app.Activity;
import android.os.Bundle;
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
import com.pelvira.buyer.util.AndroidUtil;
import com.tandong.sa.zUImageLoader.core.DisplayImageOptions;
import com.tandong.sa.zUImageLoader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private ArrayList<NewsEntity> entities;

	LayoutInflater inflater = null;
	Activity activity;
	DisplayImageOptions imageOptions;
	PopupWindow popupWindow;

    public NewsAdapter(Activity activity, List<NewsEntity> data)
	{
		this.activity=activity;
		// Only an ArrayList is copied; null or any other List type leaves entities null, which
		// getCount reports as zero rows.
		if (data != null && data instanceof ArrayList) {
			entities = (ArrayList<NewsEntity>)((ArrayList<NewsEntity>) data).clone();
		}
        inflater = LayoutInflater.from(activity);

        imageOptions = Options.buildDisplayOptions();
    }

	public NewsEntity getEntity(int position)
	{
		// An empty or missing list gives null; otherwise position must lie within the list.
		if (entities == null || entities.size() == 0)
			return null;

		return entities.get(position);
	}

	/**
	 * Shows the popup at absolute screen coordinates; the focus and outside-touch flags are set
	 * after showing, and update applies them to the visible window.
	 */
	public void showPopup(View mView,int x,int y,int position)
	{
		popupWindow.showAtLocation(mView,Gravity.NO_GRAVITY, x,y);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		if(popupWindow.isShowing())
		{
		}
		// A new close listener is attached each time the popup opens.
		popupClose.setOnClickListener(new PopupCloseListener(this));

	}
	private ImageView popupClose;

	public void setEntities(ArrayList<NewsEntity> entities) {
		// A null list is ignored, and the current rows stay.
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Log.i("tv-debug", "position:" + position);
		ViewHolder holder = null;

		// Only a new row is inflated and has its child views looked up; a recycled row gets its
		// holder back from the tag.
		if(convertView==null)
		{
			convertView = inflater.inflate(R.layout.news_item, null);
			holder=new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.tag = (TextView) convertView.findViewById(R.id.tag);


			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.rootView = convertView;
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		Log.i("tv-debug", "position process");
		final NewsEntity entity = getEntity(position);
		if (entity != null) {
			// Both colors are set explicitly, because a recycled row may still show the other
			// state.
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

			// The listener is rebuilt on each bind, so a recycled row opens its current entry and
			// not the one it showed before.
			holder.rootView.setOnClickListener(new RowClickListener(this, entity, holder));
		}
		Log.i("tv-debug", "position end");
		return convertView;
	}

	static class RowClickListener implements View.OnClickListener {
		final NewsAdapter adapter;
		final NewsEntity entity;
		final ViewHolder holder;

		RowClickListener(NewsAdapter adapter, NewsEntity entity, ViewHolder holder) {
			this.adapter = adapter;
			this.entity = entity;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// Tapping a row without an article URL does nothing.
			if (!TextUtils.isEmpty(entity.getArticleUrl())) {
				// The id goes to the front of the shared list; a second tap adds it again, and
				// contains still treats it as read.
				CommonApplication.getInstance().readArticleIds.insertElementAt(entity.getArticleId(), 0);
				holder.title.setTextColor(adapter.activity.getResources().getColor(R.color.b_line));
				Bundle bundle = new Bundle();
				bundle.putString("url", entity.getArticleUrl());

				// The page title is the entry's tag, or a fixed default when the tag is empty; the
				// headline goes under "info".
				if (!TextUtils.isEmpty(entity.getTag())) {
					bundle.putString("title", entity.getTag());
				} else {
					bundle.putString("title", "资讯详情");
				}
				bundle.putString("info", entity.getTitle());
				AndroidUtil.openWebPage(adapter.activity, bundle, false);
			}
		}
	}

	static class PopupCloseListener implements View.OnClickListener {
		final NewsAdapter adapter;

		PopupCloseListener(NewsAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			adapter.popupWindow.dismiss();
		}
	}

	static class ViewHolder {
		TextView title;
		TextView tag;
		TextView timeText;
		ImageView image;
		View rootView;

		ViewHolder() {
		}
	}

	public static class PopAction implements View.OnClickListener {
		final NewsAdapter adapter;
		int position;

		public PopAction(NewsAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			int[] p = new int[2];
			// The tapped view's top-left corner in screen coordinates becomes the popup's
			// position.
			v.getLocationOnScreen(p);
			int x = p[0];
			int y = p[1];
			adapter.showPopup(v, x, y, position);
		}
	}
}
