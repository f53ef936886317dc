package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.api.bean.owner.OwnerCircleNav;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;

import java.util.List;

/**
 * The entries of the owner-circle drop-down. The entry whose title is the current tab's title
 * (setTitle) or the one last picked (setSelected) is shown selected.
 */
public class OwnerCirclePopupAdapter extends MyBaseAdapter<OwnerCircleNav> {

    private String mTitle;

    public OwnerCirclePopupAdapter(Context context) {
        super(context);
    }

    public void setData(List<OwnerCircleNav> data) {
        setList(data);
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        setTitle(getItem(position).getCustom_title());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_owner_circle_popup, parent, false);
        }
        TextView tvTitle = (TextView) convertView;
        String title = getItem(position).getCustom_title();
        tvTitle.setText(title);
        tvTitle.setSelected(title != null && title.equals(mTitle));
        tvTitle.setTextColor(tvTitle.isSelected() ? 0xFFFF6C38 : 0xFF333333);
        return convertView;
    }
}
