package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Stands in for the lany banner library (com.lany.banner, not served): the entries of a
 * BannerView and how each one's image and title are shown and what a tap does.
 */
public abstract class BannerAdapter<T> {
    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public abstract void bindImage(ImageView imageView, T t);

    public abstract void bindTitle(TextView titleView, T t);

    public abstract void onItemClicked(int position, T t);
}
