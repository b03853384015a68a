/*
 * Holds the data of a call push notice as a BaseCommand: a preset title and ringtone file name,
 * plus push id, status and an audio message payload.
 */
package com.obtenia.audioim.http.command;

import com.welreno.av.bean.AudioMessageBean;
import com.welreno.ydlcommon.http.BaseCommand;

public class NoticePushCommand extends BaseCommand {
    /**
     * 标题
     */
    public String title = "用户正向您发起呼叫，请接听……";
    /**
     * 铃声
     */
    public String sound = "专家响铃3.mp3";

    public String pushId;

    public String status;
    public AudioMessageBean data;
}
