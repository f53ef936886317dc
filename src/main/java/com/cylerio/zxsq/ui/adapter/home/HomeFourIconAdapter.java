package com.cylerio.zxsq.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.home.HomeHeaderEntrance;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The home page's header entries grid: each entry's icon and title.
 */
public class HomeFourIconAdapter extends MyBaseAdapter<HomeHeaderEntrance> {

    public HomeFourIconAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_home_icon, parent, false);
        }
        HomeHeaderEntrance entrance = getItem(position);
        ImageLoader.getInstance().displayImage(entrance.getUrl(),
                (ImageView) convertView.findViewById(R.id.img), ImageLoaderOptions.optionsDefaultEmptyPhoto);
        ((TextView) convertView.findViewById(R.id.text)).setText(entrance.getTitle());
        return convertView;
    }
}
