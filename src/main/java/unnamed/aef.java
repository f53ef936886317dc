package unnamed;

/** Told when the content of a SmartRefreshLayout is scrolled past its end to load more. */
public interface aef {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
