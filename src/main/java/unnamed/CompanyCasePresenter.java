package unnamed;

/**
 * Loads the design cases page by page.
 */
public interface CompanyCasePresenter {

    /** page from 1; orderTime the cursor the previous page returned ("" for the first). */
    void loadCaseList(int page, String orderTime);
}
