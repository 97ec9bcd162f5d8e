/*
 * isSection() decides both the row type and equality: date rows compare by their section string,
 * and articles compare only by identity.
 */
package com.pelvira.buyer.ui.news.bean;

/**
 * An article of the news list, or a date row when section is set. Two date rows with the same
 * section are equal.
 */
public class NewsEntity {
    private String articleId;
    private String title;
    private String tag;
    private String picUrl;
    private String articleUrl;
    private String createTime;
    private String timeDesc;
    /** "-1": open to all; anything else needs a login. */
    private String minGrade;
    private String section;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getMinGrade() {
        return minGrade;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public boolean isSection() {
        return section != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Articles, whose section is null, are equal only to themselves, and the check above
        // catches that case.
        if (!(o instanceof NewsEntity) || section == null) {
            return false;
        }
        // E.g. two entities with section "Today" are equal, so contains or a HashSet finds one
        // date row for that day.
        return section.equals(((NewsEntity) o).section);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal date rows share their section's hash, and articles
        // use the identity hash.
        return section == null ? System.identityHashCode(this) : section.hashCode();
    }
}
