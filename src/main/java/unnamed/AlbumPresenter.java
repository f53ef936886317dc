package unnamed;

/**
 * Loads a company's album page by page.
 */
public interface AlbumPresenter {

    /** page from 1; category 0 for all of the album type. */
    void loadAlbum(int companyId, int albumType, int category, int page);
}
