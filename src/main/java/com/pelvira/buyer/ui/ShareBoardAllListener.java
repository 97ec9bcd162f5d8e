/*
 * Share board callback that sends only a fixed text to whichever platform was tapped and reports
 * the outcome through the activity's shareListener; no title, link or image is attached.
 */
package com.pelvira.buyer.ui;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardAllListener implements ShareBoardlistener {
    final CommonWebViewActivity activity;
    ShareBoardAllListener(CommonWebViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        new ShareAction(activity).setPlatform(share_media).setCallback(activity.shareListener)
                .withText("多平台分享")
                .share();
    }
}
