package unnamed;

import com.cylerio.api.bean.base.ListBean;
import com.cylerio.api.bean.company.CompanyCase;

/**
 * The design case list as its presenter sees it.
 */
public interface CompanyCaseView {

    /** One page of cases with its page and order_time cursor (null when the answer had none). */
    void onDataLoaded(ListBean<CompanyCase> dataBean);

    void onLoadError(String msg);
}
