/*
 * Each new instance fixes type to 1 and reads channelId from ChannelUtils when it is constructed.
 */
package com.welreno.user.http.request;

import androidx.annotation.Keep;

import com.obtenia.ydlcommon.utils.ChannelUtils;

@Keep
public class UserInfoCmdparam {
    public int type;
    public String channelId;
    public UserInfoCmdparam(){
        type =1;
        channelId = ChannelUtils.getChannelId();
    }
}
