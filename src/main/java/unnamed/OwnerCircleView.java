package unnamed;

import com.cylerio.api.bean.owner.OwnerCircleFirstData;
import com.cylerio.api.bean.owner.OwnerCircleRecommendHomeBean;

import java.util.List;

/** What OwnerCirclePresenter tells the owner-circle screens. */
public interface OwnerCircleView {

    void onFirstDataLoaded(OwnerCircleFirstData bean);

    /** A page of a tab's items: isRefresh true for the first page. */
    void onRecommendLoaded(boolean isRefresh, List<OwnerCircleRecommendHomeBean> data);

    void onShowError(String message);

    void onShowMessage(String message);
}
