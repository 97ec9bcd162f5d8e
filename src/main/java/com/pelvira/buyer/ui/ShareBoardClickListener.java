/*
 * Builds the share for the platform tapped on the board that ShareClickListener opens, taking
 * title, info, url and the icon image from its owner. Each branch starts a ShareAction whose
 * result goes to the activity's shareListener, and the branches differ only in which fields they
 * attach.
 */
package com.pelvira.buyer.ui;

import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardClickListener implements ShareBoardlistener {
    final ShareClickListener owner;
    ShareBoardClickListener(ShareClickListener owner){
        this.owner=owner;
    }
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // A board entry labelled app_name only shows a toast and shares nothing; this check runs
        // before any platform check.
        if (snsPlatform.mShowWord.equals("app_name")){
            Toast.makeText(owner.activity, "点击了自定义按钮", Toast.LENGTH_LONG).show();
        }
        else  if(share_media ==SHARE_MEDIA.SINA){
            // SINA gets a fixed text only.
            new ShareAction(owner.activity).setPlatform(share_media).setCallback(owner.activity.shareListener)
                    .withText("hello sina")
                    .share();
        } else if(share_media==SHARE_MEDIA.QQ){
            // QQ and QZONE get the full set: title, info as text, url as link and the icon.
            new ShareAction(owner.activity).setPlatform(SHARE_MEDIA.QQ).setCallback(owner.activity.shareListener)
                    .withTitle(owner.activity.title)
                    .withText(owner.activity.info)
                    .withTargetUrl(owner.activity.url)
                    .withMedia(owner.image)
                    .share();
        }else if(share_media==SHARE_MEDIA.QZONE){
            new ShareAction(owner.activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(owner.activity.shareListener)
                    .withTitle(owner.activity.title)
                    .withText(owner.activity.info)
                    .withTargetUrl(owner.activity.url)
                    .withMedia(owner.image)
                    .share();
        }else if(share_media==SHARE_MEDIA.WEIXIN){
            // WEIXIN sends no title, only text, icon and link.
            new ShareAction(owner.activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(owner.activity.shareListener)
                    .withText(owner.activity.info)
                    .withMedia(owner.image)
                    .withTargetUrl(owner.activity.url)
                    .share();
        }else if(share_media==SHARE_MEDIA.WEIXIN_CIRCLE){
            // WEIXIN_CIRCLE uses info for both title and text.
            new ShareAction(owner.activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(owner.activity.shareListener)
                    .withTitle(owner.activity.info)
                    .withText(owner.activity.info)
                    .withMedia(owner.image)
                    .withTargetUrl(owner.activity.url)
                    .share();
        } else{
            // Any other platform gets info as plain text.
            new ShareAction(owner.activity).setPlatform(share_media).setCallback(owner.activity.shareListener)
                    .withText(owner.activity.info)
                    .share();
        }
    }
}
