package com.jalvitra.welreno.fragment;

import android.view.Window;
import android.view.WindowManager;

import com.chengxuanzhang.lib.base.BaseDialogFragment;
import com.chengxuanzhang.lib.util.SizeUtil;
import com.jalvitra.welreno.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dialog_num_progress)
public class NumProgressDialogFragment extends BaseDialogFragment {

    @ViewById(R.id.npb_progress)
    NumberProgressBar npb_progress;

    public void setProgress(int num) {
        npb_progress.setProgress(num);
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        int padding = getResources().getDimensionPixelSize(R.dimen.default_dis_size_big);
        window.setLayout(SizeUtil.getScreenWidth(getActivity()) - padding, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();
        setCancelable(true);
    }
}
