/*
 * Holds the settings a chat screen reads: the actions in the more panel, the title-bar buttons and
 * the sticker flag. Two hooks, for sticker attachments and page results, do nothing in this class.
 */
package com.welreno.nimbase.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.nimbase.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * 聊天界面的定制：输入面板“更多”里的操作、标题栏右侧的按钮、是否带贴图
 */
public class SessionCustomization {

    /**
     * Not initialized here, so it stays null until a caller assigns it; the same holds for
     * buttons.
     */
    public ArrayList<BaseAction> actions;

    public ArrayList<OptionsButton> buttons;

    public boolean withSticker;

    /**
     * 选中贴图时生成的消息附件，不带贴图时为 null
     */
    public MsgAttachment createStickerAttachment(String category, String item) {
        // The base class never builds an attachment.
        return null;
    }

    /**
     * 聊天界面收到的页面结果
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * 标题栏右侧的按钮
     */
    public static abstract class OptionsButton {

        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
