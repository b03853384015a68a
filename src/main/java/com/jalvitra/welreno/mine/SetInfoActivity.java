/*
 * Lets the user edit one short text value, shown as a nickname, and hands the saved text back to
 * the screen that opened it. initDataAndEvent binds the views and reads the title and starting
 * text from the launch intent, then init loads the shake animation, fills the views and makes the
 * title bar's right text save. Saving runs checkInput, and only text that passes becomes the
 * activity result, packed by getIntent under INPUT and unpacked by the caller with getInput. Each
 * method first offers its call to PatchProxy, which routes it to a patch held in
 * changeQuickRedirect instead of running the body.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.TitleBar;

/**
 * 类描述：修改名字页面
 */
public class SetInfoActivity extends BaseActivity {

    /**
     * Extra key shared by getIntent and getInput, so both ends of the result agree on where the
     * text is stored.
     */
    public static final String INPUT = "INPUT";
    /**
     * Holds the installed patch, if any; while it is null every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    DeleteEditTextView det_set_info;
    TitleBar tb_title_bar;
    Animation shake;
    String mTitle;
    String mOldString;

    /**
     * Builds an intent with no target; it only carries the edited text under INPUT back through
     * setResult.
     */
    public static Intent getIntent(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 441, new Class[]{String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 441, new Class[]{String.class}, Intent.class);
        } else {
            Intent it = new Intent();
            it.putExtra(INPUT, str);
            return it;
        }
    }

    /**
     * Returns null for a null intent, and getStringExtra also gives null when INPUT was never put.
     */
    public static String getInput(Intent it) {
        if (PatchProxy.isSupport(new Object[]{it}, null, changeQuickRedirect, true, 442, new Class[]{Intent.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{it}, null, changeQuickRedirect, true, 442, new Class[]{Intent.class}, String.class);
        } else {
            return it == null ? null :
                    it.getStringExtra(INPUT);
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_set_info;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 443, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 443, new Class[0], Void.TYPE);
        } else {
            det_set_info = (DeleteEditTextView) findViewById(R.id.det_set_info);
            tb_title_bar = (TitleBar) findViewById(R.id.tb_title_bar);

            // These must be read before init runs, because init pushes them into the title bar and
            // the field.
            mTitle = getIntent().getStringExtra("mTitle");
            mOldString = getIntent().getStringExtra("mOldString");
            init();
        }
    }

    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 444, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 444, new Class[0], Void.TYPE);
        } else {
            // shake is loaded before the click listener is set, so checkInput always has an
            // animation to play.
            shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            tb_title_bar.setTitle(mTitle);
            det_set_info.setText(mOldString);
            tb_title_bar.setOnRightTextClick(new TitleBar.OnTextClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v, boolean isLeft) {
                    // The boolean is passed to the dispatcher boxed as a Byte, 1 for true and 0
                    // for false.
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 404, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 404, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else if (checkInput()) {
                        ToastUtil.toastShort(SetInfoActivity.this, "保存成功");
                        // Inside the listener, getIntent with a String argument resolves to the
                        // static overload above, not the launch intent, so the result carries the
                        // current field text under INPUT.
                        setResult(RESULT_OK, getIntent(det_set_info.getText().toString()));
                        finish();
                    }

                }
            });
        }
    }

    /**
     * Rejects empty text and text longer than 6 characters, each time with a toast and the shake,
     * and returns false so the listener does not save. For example, 7 characters such as "abcdefg"
     * fail the second test, while 1 to 6 pass. Length counts the raw chars of the field, so
     * nothing is trimmed and a field of spaces passes.
     */
    boolean checkInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 445, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 445, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (det_set_info.getText().length() == 0) {
            ToastUtil.toastShort(SetInfoActivity.this, "请输入昵称");
            det_set_info.startAnimation(shake);
            return false;
        } else if (det_set_info.getText().length() > 6) {
            ToastUtil.toastShort(SetInfoActivity.this, "昵称最多6个字哦");
            det_set_info.startAnimation(shake);
            return false;
        } else {
            return true;
        }
    }
}
