package unnamed;

/** Told when the content of a SmartRefreshLayout is scrolled past its end to load more. */
public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
