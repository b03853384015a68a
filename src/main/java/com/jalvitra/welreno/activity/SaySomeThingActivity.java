/*
 * Lets the user post a worry made of text and chosen tags. After the views are bound, init points
 * the title bar's text click at onClick, attaches the tag grid adapter and fills it from the
 * worry-tag request. onClick checks the text, and the tag selection the adapter holds, then sends
 * the post and closes the screen only on a zero response code.
 */
package com.jalvitra.welreno.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.WorryTagGridAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.TitleBar;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Posting a worry: its text and at least one of the worry tags; "发布" sends it and closes the
 * screen once the server took it.
 */
@EActivity(R.layout.activity_say_something)
public class SaySomeThingActivity extends BaseActivity implements TitleBar.OnTextClickListener {

    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.et_content)
    EditText et_content;
    @ViewById(R.id.gv_tags)
    GridView gv_tags;

    WorryTagGridAdapter adapter;

    @AfterViews
    void init() {
        tb_title.setOnRightTextClick(this);
        adapter = new WorryTagGridAdapter(this);
        gv_tags.setAdapter(adapter);
        // The anonymous subclass keeps the generic argument in its superclass, so this Type is
        // BaseResponse<TagArryList> and the parser can build data as that class.
        Type type = new BaseResponse<ResponseStruct.TagArryList>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, new Command.GetWorryTag(2), new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                // A null data leaves the grid empty, and onClick then refuses to post because the
                // adapter count is zero.
                if (baseResponse.data != null) adapter.setDataList(((ResponseStruct.TagArryList) baseResponse.data).array_name);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v, boolean left) {
        // The text is trimmed first, so text made only of spaces counts as empty and is refused.
        String content = et_content.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.toastShort(this, "说说你的烦恼吧");
            return;
        }
        // The adapter holds both the tags and the selection, so nothing is sent if no tags were
        // loaded or none was tapped.
        if (adapter.getCount() == 0 || adapter.getSelectTag().isEmpty()) {
            ToastUtil.toastShort(this, "请选择标签");
            return;
        }
        Command.PublishAsk cmd = new Command.PublishAsk(LoginHelper.getInstance().getUid(), content, adapter.getSelectTag());
        RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                // Only code 0 counts as posted. Any other code shows the server's msg and keeps
                // the screen open with its text and tags.
                if (baseResponse.code == 0) {
                    ToastUtil.toastShort(SaySomeThingActivity.this, "发布成功");
                    finish();
                } else {
                    ToastUtil.toastShort(SaySomeThingActivity.this, baseResponse.msg);
                }
                return false;
            }
        });
    }
}
