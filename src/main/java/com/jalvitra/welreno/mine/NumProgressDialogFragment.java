/*
 * Dialog fragment that holds a numeric progress bar. Callers push values through setProgress.
 * onStart sizes the window to the screen width less a fixed margin.
 */
package com.jalvitra.welreno.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvitra.welreno.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.ydlcommon.BaseDialogFragment;

public class NumProgressDialogFragment extends BaseDialogFragment {
    NumberProgressBar npb_progress;

    public void setProgress(int index) {
        // npb_progress is only set in onCreateView, so an earlier call throws; the exception is
        // printed and that progress value is dropped.
        try {
            npb_progress.setProgress(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_num_progress, container, false);
        npb_progress=view.findViewById(R.id.npb_progress);
        return view;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        int dis = getResources().getDimensionPixelSize(R.dimen.default_dis_size_big);
        // For a 1080 px screen and a 60 px margin the window is 1020 px wide; its height wraps the
        // content.
        window.setLayout(RxDeviceTool.getScreenWidth(getActivity()) - dis, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }
}
