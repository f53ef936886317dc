package unnamed;

import com.cylerio.api.ApiHelper;
import com.cylerio.api.ResponseCallback;
import com.cylerio.api.bean.base.BaseListResponse;
import com.cylerio.api.bean.company.CompanyCase;

/**
 * CompanyCasePresenter through ApiHelper's companyApi.
 */
public class CompanyCasePresenterImpl implements CompanyCasePresenter {

    private final CompanyCaseView mView;

    public CompanyCasePresenterImpl(CompanyCaseView view) {
        mView = view;
    }

    @Override
    public void loadCaseList(int page, String orderTime) {
        ApiHelper.getInstance().companyApi.getCaseList(page, orderTime)
                .enqueue(new ResponseCallback<BaseListResponse<CompanyCase>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CompanyCase> response) {
                        mView.onDataLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(int code, BaseListResponse<CompanyCase> response) {
                        mView.onLoadError(response == null ? "服务器异常，请稍候再试" : response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onLoadError("服务器异常，请稍候再试");
                    }
                });
    }
}
