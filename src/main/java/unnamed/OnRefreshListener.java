package unnamed;

/** Told when the user pulls a SmartRefreshLayout down to refresh. */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
