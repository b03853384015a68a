/*
 * Implements the FM service that other modules look up through the router. It builds Intents for
 * the list and detail pages and forwards player queries and commands to the MyPlayer singleton.
 * init does nothing, so every call reads the player directly.
 */
package com.welreno.fm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvitra.welreno.activity.FMActivity_;
import com.jalvitra.welreno.tool.MyPlayer;
import com.welreno.fm.api.service.IFMService;

/**
 * FM 模块的服务：列表页（全部 / 我喜欢的）、详情页，以及 FM 播放器 MyPlayer 的状态
 */
@Route(path = "/fm/FMService")
public class FMServiceImpl implements IFMService {

    @Override
    public void init(Context context) {
    }

    @Override
    public int getFmId() {
        return MyPlayer.getInstance().getFmId();
    }

    @Override
    public boolean isPlaying() {
        return MyPlayer.getInstance().isPlaying();
    }

    @Override
    public Intent fmListIntent(Activity activity) {
        return new Intent(activity, FMActivity_.class);
    }

    @Override
    public Intent fmDetailIntent(Activity activity, int fmId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", fmId);
        // The id travels inside a nested Bundle under "bundle", which is the shape
        // FMDetailActivity reads first.
        return new Intent(activity, FMDetailActivity.class).putExtra("bundle", bundle);
    }

    @Override
    public void replay() {
        MyPlayer.getInstance().rePlay();
    }

    @Override
    public void pause() {
        // MyPlayer.pause 是播放 / 暂停切换，只在播放时调用
        if (isPlaying()) {
            MyPlayer.getInstance().pause();
        }
    }
}
