package com.cylerio.zxsq.http.bean.quotation;

/**
 * Remembers, for the running app, how the last house was chosen on the nearby screen: picked
 * from the search results (SEARCH, the starting state) or from the nearby list (NEARBY).
 */
public class SearchStateInfo {
    public static final String SEARCH = "isSearch";
    public static final String NEARBY = "isNearby";

    private static final SearchStateInfo INSTANCE = new SearchStateInfo();

    private String isSearch = SEARCH;

    private SearchStateInfo() {
    }

    public static SearchStateInfo getInstance() {
        return INSTANCE;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }
}
