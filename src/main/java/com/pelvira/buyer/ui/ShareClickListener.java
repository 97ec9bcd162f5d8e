/*
 * Opens the share board listing WEIXIN, WEIXIN_CIRCLE and QQ, and hands taps to a
 * ShareBoardClickListener that reads the activity and this listener's image.
 */
package com.pelvira.buyer.ui;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareClickListener implements View.OnClickListener {

    final CommonWebViewActivity activity;
    final UMImage image;
    ShareClickListener(CommonWebViewActivity activity,UMImage image){
        this.activity=activity;
        this.image=image;
    }
    @Override
    public void onClick(View view) {
        // The board callback reads the activity's fields when a platform is tapped, so the url and
        // info refreshed by a reload are the ones shared.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardClickListener(this))
                .open();
    }
}
