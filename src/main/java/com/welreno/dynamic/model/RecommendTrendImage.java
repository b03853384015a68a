/*
 * Wraps one image path so it can be passed between Android components as a Parcelable. The single
 * string is written by writeToParcel and read back by the Parcel constructor, and CREATOR rebuilds
 * instances and arrays from a Parcel.
 */
package com.welreno.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture chosen for publishing: its local path, or "default" for the add placeholder.
 */
public class RecommendTrendImage implements Parcelable {
    public String image_url;

    public RecommendTrendImage(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Reads exactly what writeToParcel writes, one string; any new field has to be written and
     * read in the same order in both places.
     */
    protected RecommendTrendImage(Parcel in) {
        image_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel instances and arrays.
     */
    public static final Creator<RecommendTrendImage> CREATOR = new Creator<RecommendTrendImage>() {
        @Override
        public RecommendTrendImage createFromParcel(Parcel in) {
            return new RecommendTrendImage(in);
        }

        @Override
        public RecommendTrendImage[] newArray(int size) {
            return new RecommendTrendImage[size];
        }
    };
}
