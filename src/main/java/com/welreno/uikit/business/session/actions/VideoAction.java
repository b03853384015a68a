/*
 * Input-panel action whose tap asks other apps for video content through ACTION_GET_CONTENT.
 */
package com.welreno.uikit.business.session.actions;

import android.content.Intent;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的“视频”：打开系统的视频选择页，选中的结果回到聊天界面的 onActivityResult（请求码 REQUEST_CODE）
 */
public class VideoAction extends BaseAction {

    /**
     * Differs from ImageAction's code so the receiver can tell the two picks apart.
     */
    public static final int REQUEST_CODE = 0x102;

    public VideoAction() {
        super(R.drawable.im_action_video, R.string.im_input_panel_video);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }
}
