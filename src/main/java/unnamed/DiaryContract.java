package unnamed;

import com.cylerio.api.bean.card.CardDetailReplysBean;
import com.cylerio.api.bean.company.CompanyListResult;
import com.cylerio.api.bean.diary.DiaryContentBean;

import java.util.List;

/**
 * The diary detail screen and its presenter.
 */
public interface DiaryContract {

    interface View {
        void showCompanyInfo(CompanyListResult.CompanyListBean company);

        void onCompanyInfoFailed();

        /** Never empty. */
        void showReplies(List<CardDetailReplysBean> replies);

        void showReplyError(String msg);

        void showDiaryDetail(DiaryContentBean diary);

        /** The server answered without the diary. */
        void showDiaryDetailFailure(String msg);

        /** No answer. */
        void showDiaryDetailError(String msg);
    }

    interface Presenter {
        void loadCompanyInfo();

        void loadReplies(String diaryId);

        void loadDiaryDetail(String diaryId);
    }
}
