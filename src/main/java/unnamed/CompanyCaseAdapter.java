package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.api.bean.company.CompanyCase;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The design cases: each case's picture and title.
 */
public class CompanyCaseAdapter extends MyBaseAdapter<CompanyCase> {

    public CompanyCaseAdapter(Context context) {
        super(context);
    }

    public void setItems(List<CompanyCase> items) {
        setList(items);
    }

    public void addItems(List<CompanyCase> items) {
        addList(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_company_case, parent, false);
        }
        CompanyCase companyCase = getItem(position);
        ImageLoader.getInstance().displayImage(companyCase.getImg_url(),
                (ImageView) convertView.findViewById(R.id.iv_image), ImageLoaderOptions.optionsDefaultEmptyPhoto);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(companyCase.getTitle());
        return convertView;
    }
}
