/*
 * Carries an app ID and app key between Android components as a Parcelable. writeToParcel writes
 * the ID and then the key, and CREATOR reads them back in that same order into a fresh instance,
 * so the two must change together.
 */
package com.baidu.autoupdatesdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class BDAutoUpdateSetting implements Parcelable {
    private int appID;      //!< 自定义AppID值

    /**
     * 获取自定义设置的AppID值
     * @return 返回自定义AppID
     */
    public int getAppID() {
        return appID;
    }

    /**
     * 设置自定义AppID值
     * @param appID 自定义AppID
     */
    public void setAppID(int appID) {
        this.appID = appID;
    }


    private String appKey;  //!< 自定义AppKey值


    /**
     * 获取自定义设置的AppKey值
     * @return 返回自定义AppKey
     */
    public String getAppKey() {
        return appKey;
    }


    /**
     * 设置自定义AppKey值
     * @param appKey 自定义AppKey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * 内部实现类, 用于与Parcel之间的转换
     */
    public static final Parcelable.Creator<BDAutoUpdateSetting> CREATOR = new Parcelable.Creator<BDAutoUpdateSetting>() {

        @Override
        public BDAutoUpdateSetting[] newArray(int size) {
            return new BDAutoUpdateSetting[size];
        }

        @Override
        public BDAutoUpdateSetting createFromParcel(Parcel parcel) {
            BDAutoUpdateSetting setting = new BDAutoUpdateSetting();
            setting.setAppID(parcel.readInt());
            setting.setAppKey(parcel.readString());

            return setting;
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match createFromParcel: the int first, then the string; writeString also
        // accepts a null key.
        parcel.writeInt(this.appID);
        parcel.writeString(this.appKey);
    }
}
