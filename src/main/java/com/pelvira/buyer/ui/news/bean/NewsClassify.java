/*
 * A news folder and its nested sub-folders. getSubFolders returns null when none were set, which
 * LevelAdapter2.setFolders treats as an empty list.
 */
package com.pelvira.buyer.ui.news.bean;

import java.util.List;

/**
 * A news folder with its sub-folders.
 */
public class NewsClassify {
    private String folderId;
    private String name;
    private List<NewsClassify> subFolders;

    public String getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public List<NewsClassify> getSubFolders() {
        return subFolders;
    }
}
