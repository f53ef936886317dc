package unnamed;

import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.api.bean.hzfriend.BibleSortBean;

import java.util.List;

/**
 * The decoration bible screen as its presenter sees it.
 */
public interface BibleView {

    void onSortListLoaded(List<BibleSortBean> list);

    void onSortLoadError(String errorMsg);

    /** The first page of a type. */
    void onBibleListLoaded(List<BibleBean> list);

    /** A further page of the same type. */
    void onMoreBibleLoaded(List<BibleBean> list);

    /** The first page again, after a pull refresh or a change of type. */
    void onRefreshBibleLoaded(List<BibleBean> list);

    void onBibleListError(String errorMsg);

    /** The page just shown was the last one. */
    void onNoMoreData(String msg);

    void onMoreBibleError(String errorMsg);
}
