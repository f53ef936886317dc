package com.cylerio.api.bean.friend.hzone.hzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The article an article screen opens, passed under "param_article" and handed back in the
 * result with the reader's collected state and comment count. type is the kind of article the
 * caller opens (3 question or bible entry, 4 topic, 5 diary, 6 commemoration, 8 company case).
 * plainPage is true for a page opened by its own link rather than an article of the app (the
 * company case list passes true).
 */
public class ArticleDetail implements Parcelable {
    private int id;
    private String url;
    private String title;
    private int type;
    private int user_id;
    /** 1 when the reader has collected the article, else 0. */
    private int collected;
    private int commented;
    private String shop_id;
    private boolean plainPage;

    public ArticleDetail(int id, String url, String title, int type, int userId, int collected) {
        this(id, url, title, type, userId, collected, false);
    }

    public ArticleDetail(int id, String url, String title, int type, int userId, int collected,
            boolean plainPage) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.type = type;
        this.user_id = userId;
        this.collected = collected;
        this.plainPage = plainPage;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCommented() {
        return commented;
    }

    public void setCommented(int commented) {
        this.commented = commented;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public boolean isPlainPage() {
        return plainPage;
    }

    protected ArticleDetail(Parcel in) {
        id = in.readInt();
        url = in.readString();
        title = in.readString();
        type = in.readInt();
        user_id = in.readInt();
        collected = in.readInt();
        commented = in.readInt();
        shop_id = in.readString();
        plainPage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(user_id);
        dest.writeInt(collected);
        dest.writeInt(commented);
        dest.writeString(shop_id);
        dest.writeByte(plainPage ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ArticleDetail> CREATOR = new Creator<ArticleDetail>() {
        @Override
        public ArticleDetail createFromParcel(Parcel in) {
            return new ArticleDetail(in);
        }

        @Override
        public ArticleDetail[] newArray(int size) {
            return new ArticleDetail[size];
        }
    };
}
