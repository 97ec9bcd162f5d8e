/*
 * Removes the saved user info and the drafts of the authentication and introduction screens from
 * the app's shared preferences in one edit. The draft keys are the presenters' own constants, so
 * renaming one there keeps this in step.
 */
package com.pelvira.buyer.util;

import android.content.Context;

import com.pelvira.buyer.company_authenticate.CompanyAuthenticatePresenter;
import com.pelvira.buyer.person_authenticate.PersonAuthenticatePresenter;
import com.pelvira.buyer.person_introduce.PersonIntroducePresenter;

public class UserInfoUtil {

    /**
     * 删除保存的用户信息
     */
    public static void clearUserInfo(Context context) {
        // commit writes synchronously, so the data is gone by the time this returns.
        context.getSharedPreferences(SharePrefUtil.PREF_NAME, Context.MODE_PRIVATE).edit()
                .remove("user_info").remove(PersonAuthenticatePresenter.DRAFT_KEY).remove(CompanyAuthenticatePresenter.CACHE_KEY)
                .remove(PersonIntroducePresenter.DRAFT_SELLER).remove(PersonIntroducePresenter.DRAFT_BUYER).commit();
    }
}
