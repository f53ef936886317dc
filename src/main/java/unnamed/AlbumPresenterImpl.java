package unnamed;

import com.cylerio.api.ApiHelper;
import com.cylerio.api.ResponseCallback;
import com.cylerio.api.bean.base.BaseResponse;
import com.cylerio.api.bean.company.CompanyAlbum;

/**
 * AlbumPresenter through ApiHelper's companyApi.
 */
public class AlbumPresenterImpl implements AlbumPresenter {

    private final AlbumView mView;

    public AlbumPresenterImpl(AlbumView view) {
        mView = view;
    }

    @Override
    public void loadAlbum(int companyId, int albumType, int category, int page) {
        ApiHelper.getInstance().companyApi.getAlbum(companyId, albumType, category, page)
                .enqueue(new ResponseCallback<BaseResponse<CompanyAlbum>>() {
                    @Override
                    public void onSuccess(BaseResponse<CompanyAlbum> response) {
                        mView.onAlbumLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(int code, BaseResponse<CompanyAlbum> response) {
                        mView.showError(response == null || response.getMsg() == null ? "" : response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showError("服务器异常，请稍候再试");
                    }
                });
    }
}
