package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.api.bean.owner.OwnerCircleRecommendBean;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;

import java.util.List;

/** The picked articles of the owner-circle home: picture and title of each. */
public class EditionSelectionAdapter extends MyBaseAdapter<OwnerCircleRecommendBean> {

    public EditionSelectionAdapter(Context context, List<OwnerCircleRecommendBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_edition_selection, parent, false);
        }
        OwnerCircleRecommendBean bean = getItem(position);
        ImageUtils.load((ImageView) convertView.findViewById(R.id.iv_image), bean.getPic(), null, null, "");
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        return convertView;
    }
}
