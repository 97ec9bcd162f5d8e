/*
 * Tracks the selection as a position-to-Boolean map that starts with row 0 selected.
 * getSelectedMap hands out that same map, so callers change the selection by writing into it and
 * then redrawing. Rows are drawn by LevelAdapter2.row, so both levels look alike.
 */
package com.pelvira.buyer.ui.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvira.buyer.ui.news.bean.NewsClassify;

import java.util.HashMap;
import java.util.List;

/**
 * The first level of the folder popup. getSelectedMap() holds, for each row, whether it is the
 * selected one (the first at the start); the selected row is marked.
 */
public class LevelAdapter extends BaseAdapter {
    private final Context context;
    private final List<NewsClassify> classifies;
    private final HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public LevelAdapter(Context context, List<NewsClassify> classifies) {
        this.context = context;
        this.classifies = classifies;
        for (int i = 0; i < classifies.size(); i++) {
            // Exactly one entry is true, for row 0; an empty list leaves the map empty.
            selectedMap.put(i, i == 0);
        }
    }

    public HashMap<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public int getSelectedPosition() {
        for (int i = 0; i < classifies.size(); i++) {
            // Boolean.TRUE.equals treats a missing entry as not selected instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(selectedMap.get(i))) {
                return i;
            }
        }
        // With no true entry, e.g. after a caller cleared every flag, row 0 is reported.
        return 0;
    }

    public NewsClassify getClassify(int position) {
        return classifies.get(position);
    }

    public NewsClassify getSelectedClassify() {
        // Throws on an empty list, because getSelectedPosition still returns 0.
        return classifies.get(getSelectedPosition());
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Object getItem(int position) {
        return classifies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return LevelAdapter2.row(context, convertView, classifies.get(position).getName(),
                Boolean.TRUE.equals(selectedMap.get(position)));
    }
}
