/*
 * Cuts a create time down to its first ten characters, which are the date; null gives "" and
 * shorter text is kept whole.
 */
package com.pelvira.buyer.util;

/**
 * Dates of the news list.
 */
public class DateUtil {

    /** The day an article belongs to: the "yyyy-MM-dd" part of its create time. */
    public static String formatDate(String createTime) {
        if (createTime == null) {
            return "";
        }
        return createTime.length() > 10 ? createTime.substring(0, 10) : createTime;
    }
}
