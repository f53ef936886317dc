package unnamed;

import com.cylerio.api.bean.company.CompanyAlbum;

/**
 * A company album page as its presenter sees it.
 */
public interface AlbumView {

    /** One page of the album (null when the answer had no data). */
    void onAlbumLoaded(CompanyAlbum album);

    void showError(String msg);
}
