package unnamed;

/**
 * Loads the decoration bible: its tabs and types, and the articles of a type page by page.
 */
public interface BiblePresenter {

    /** Loads the tabs of the bible named by type; showLoading shows the page loading first. */
    void loadSortList(boolean showLoading, String type);

    /** refresh: the first page (onBibleListLoaded), else the next one (onMoreBibleLoaded). */
    void loadBibleList(boolean refresh, String sortId, String pageSize, String userId);

    /** The first page again (onRefreshBibleLoaded); refresh as for loadBibleList. */
    void reloadBibleList(boolean refresh, String sortId, String pageSize, String userId);
}
