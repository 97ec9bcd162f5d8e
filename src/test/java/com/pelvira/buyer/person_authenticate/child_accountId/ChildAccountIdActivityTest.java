/*
 * Checks the child account screen for each account type. It must show the title and the company
 * name from stored user info, leave the relation and permission labels empty, and finish on either
 * the back button or a swipe. User info is written to preferences before each activity is built,
 * because the screen reads it when it is created.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvira.buyer.R;
import com.pelvira.buyer.bean.UserInfo;
import com.pelvira.buyer.util.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChildAccountIdActivityTest {

    private static ChildAccountIdActivity open(String type) {
        SharePrefUtil.putObject(RuntimeEnvironment.getApplication(), "user_info",
                new Gson().fromJson("{type:'" + type + "',enterName:'鲜果贸易公司'}", UserInfo.class));
        return Robolectric.buildActivity(ChildAccountIdActivity.class).setup().get();
    }

    private static String text(ChildAccountIdActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCompanyOfEachTypeAndBackOrASwipeCloses() {
        for (String type : new String[]{"business", "finance", "transaction"}) {
            ChildAccountIdActivity activity = open(type);
            assertEquals("子账号", text(activity, R.id.tv_title));
            assertEquals("鲜果贸易公司", text(activity, R.id.tv_relation_company));
            // Joining the three labels checks that all of them are empty in one assertion.
            assertEquals("", text(activity, R.id.tv_relation) + text(activity, R.id.tv_permission_buyer)
                    + text(activity, R.id.tv_permission_salesman));
            // "business" closes with back; the other two types close with the rightward swipe.
            if (type.equals("business")) {
                activity.findViewById(R.id.iv_back).performClick();
            } else {
                long t = SystemClock.uptimeMillis();
                activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
                activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 210, 310, 0));
            }
            assertTrue(activity.isFinishing());
        }
    }
}
