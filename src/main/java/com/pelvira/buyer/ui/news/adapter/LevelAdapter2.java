/*
 * Holds the sub-folders of one first-level folder. setFolders swaps in a new list, turns a null
 * into an empty one, resets every row to unselected and redraws. Unlike LevelAdapter, nothing is
 * selected until a caller writes into the map from getSelectedMap. The static row() draws the rows
 * of both adapters.
 */
package com.pelvira.buyer.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.news.bean.NewsClassify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The second level of the folder popup: the sub-folders of the chosen first-level folder, the
 * selected one marked.
 */
public class LevelAdapter2 extends BaseAdapter {
    private final Context context;
    private List<NewsClassify> folders;
    private final HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public LevelAdapter2(Context context, List<NewsClassify> folders) {
        this.context = context;
        setFolders(folders);
    }

    public void setFolders(List<NewsClassify> folders) {
        this.folders = folders == null ? new ArrayList<NewsClassify>() : folders;
        // Cleared rather than only overwritten, because a shorter new list would otherwise keep
        // stale entries past its end.
        selectedMap.clear();
        for (int i = 0; i < this.folders.size(); i++) {
            selectedMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public HashMap<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public NewsClassify getFolder(int position) {
        return folders.get(position);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(context, convertView, folders.get(position).getName(), Boolean.TRUE.equals(selectedMap.get(position)));
    }

    /** A folder row of either level: the selected one marked in R.color.colorPrice on white. */
    static View row(Context context, View convertView, String name, boolean selected) {
        // convertView is reused as a TextView, which holds because every row of both levels is
        // built here.
        TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
        // The padding values are raw pixels, not dp.
        row.setPadding(32, 28, 32, 28);
        row.setText(name);
        row.setTextColor(context.getResources().getColor(selected ? R.color.colorPrice : R.color.color404040));
        // Both colours are set on every bind, because a recycled row may carry the other state.
        row.setBackgroundColor(selected ? Color.WHITE : 0xFFF2F2F2);
        return row;
    }
}
