package unnamed;

/** Told when the user pulls a SmartRefreshLayout down to refresh. */
public interface aeh {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
