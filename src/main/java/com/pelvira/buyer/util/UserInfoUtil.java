package com.pelvira.buyer.util;

import android.content.Context;

public class UserInfoUtil {

    /**
     * 删除保存的用户信息
     */
    public static void a(Context context) {
        context.getSharedPreferences(SharePrefUtil.PREF_NAME, Context.MODE_PRIVATE).edit()
                .remove("user_info").remove("person_auth_draft").remove("company_auth_cache")
                .remove("draft_seller_introduce").remove("draft_buyer_introduce").commit();
    }
}
