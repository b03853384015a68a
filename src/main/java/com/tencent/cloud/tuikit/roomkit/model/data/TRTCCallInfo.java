/*
 * Holds the five values of a conference invitation and carries them through a Parcel. Writing and
 * reading keep one order: four strings, then one int for the order time. Only the total time of
 * OrderTimeInfo crosses the parcel, and -1 marks that there is no order time.
 */
package com.tencent.cloud.tuikit.roomkit.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The conference that an invitation calls the user to: its call and order ids, who calls, and the time
 * the order buys.
 */
public class TRTCCallInfo implements Parcelable {
    private String callId;
    private String orderServiceId;
    private String userName;
    private String userIcon;
    private OrderTimeInfo orderTimeRespDto;

    public TRTCCallInfo() {
    }

    protected TRTCCallInfo(Parcel in) {
        callId = in.readString();
        orderServiceId = in.readString();
        userName = in.readString();
        userIcon = in.readString();
        // A negative int reads back as null, the way writeToParcel marks a missing order time. A
        // total of 30 becomes new OrderTimeInfo(30).
        int totalTime = in.readInt();
        orderTimeRespDto = totalTime < 0 ? null : new OrderTimeInfo(totalTime);
    }

    public String getCallId() {
        return callId;
    }

    public String getOrderServiceId() {
        return orderServiceId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public OrderTimeInfo getOrderTimeRespDto() {
        return orderTimeRespDto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(orderServiceId);
        dest.writeString(userName);
        dest.writeString(userIcon);
        // This must stay in step with the Parcel constructor. A real negative total time would
        // also read back as null.
        dest.writeInt(orderTimeRespDto == null ? -1 : orderTimeRespDto.getTotalTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable instances and arrays.
     */
    public static final Creator<TRTCCallInfo> CREATOR = new Creator<TRTCCallInfo>() {
        @Override
        public TRTCCallInfo createFromParcel(Parcel in) {
            return new TRTCCallInfo(in);
        }

        @Override
        public TRTCCallInfo[] newArray(int size) {
            return new TRTCCallInfo[size];
        }
    };
}
