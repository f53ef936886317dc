package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.api.bean.hzfriend.BibleSortListBean;
import com.cylerio.common.widget.linearlistview.LinearListView;
import com.cylerio.zxsq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoration bible list. Row 0 is the header bean (item_type 0): the red packet space and the
 * strip of the tab's types; every other row is an article whose view carries its BibleBean as tag.
 */
public class BibleAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;

    private List<BibleBean> mItems;
    private final LayoutInflater mInflater;
    private AdapterView.OnItemClickListener mItemClickListener;
    private LinearListView.ItemClickListener mSortItemClickListener;
    private boolean mRedPacketShown;

    public BibleAdapter(List<BibleBean> items, Context context) {
        mItems = items == null ? new ArrayList<BibleBean>() : items;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnSortItemClickListener(LinearListView.ItemClickListener listener) {
        mSortItemClickListener = listener;
    }

    public void setRedPacketShown(boolean shown) {
        mRedPacketShown = shown;
    }

    public BibleBean getBean(int position) {
        return mItems.get(position);
    }

    /** Appends a further page of articles. */
    public void addItems(List<BibleBean> list) {
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    /** Replaces the articles; a header row at index 0 stays there. */
    public void setItems(List<BibleBean> list) {
        List<BibleBean> items = new ArrayList<BibleBean>();
        if (!mItems.isEmpty() && mItems.get(0).getItem_type() == 0) {
            items.add(mItems.get(0));
        }
        if (list != null) {
            items.addAll(list);
        }
        mItems = items;
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /** Scrolls the type strip so that the type view item stands in its middle. */
    public void scrollToItem(View item, HorizontalScrollView scrollView) {
        if (item != null && scrollView != null) {
            scrollView.smoothScrollTo(item.getLeft() - (scrollView.getWidth() - item.getWidth()) / 2, 0);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItem_type() == 0 ? TYPE_HEADER : TYPE_ARTICLE;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        BibleBean bean = mItems.get(position);
        if (getItemViewType(position) == TYPE_HEADER) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_bible_header, parent, false);
            }
            convertView.findViewById(R.id.iv_image).setVisibility(mRedPacketShown ? View.VISIBLE : View.GONE);
            final LinearListView sortView = (LinearListView) convertView.findViewById(R.id.linear_list_view);
            sortView.setAdapter(new SortAdapter(bean.getSortList()));
            sortView.setOnItemClickListener(new LinearListView.ItemClickListener() {
                @Override
                public void onItemClick(LinearListView p, View view, int pos, long id) {
                    SortAdapter adapter = (SortAdapter) p.getAdapter();
                    adapter.select(pos);
                    if (mSortItemClickListener != null) {
                        mSortItemClickListener.onItemClick(p, p.getChildAt(pos), pos, id);
                    }
                }
            });
            return convertView;
        }

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bible, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(
                (bean.getS_num() == null ? "0" : bean.getS_num()) + "评论");
        ((TextView) convertView.findViewById(R.id.tv_collect)).setText("1".equals(bean.getIs_sc()) ? "已收藏" : "收藏");
        convertView.setTag(bean);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((AdapterView<?>) parent, v, position, position);
                }
            }
        });
        return convertView;
    }

    /** The types of the header strip; the selected one is highlighted. */
    private class SortAdapter extends BaseAdapter {
        private final List<BibleSortListBean> mSorts;

        SortAdapter(List<BibleSortListBean> sorts) {
            mSorts = sorts == null ? new ArrayList<BibleSortListBean>() : sorts;
        }

        void select(int position) {
            for (int i = 0; i < mSorts.size(); i++) {
                mSorts.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mSorts.size();
        }

        @Override
        public Object getItem(int position) {
            return mSorts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) mInflater.inflate(R.layout.item_bible_sort, parent, false);
            BibleSortListBean sort = mSorts.get(position);
            view.setText(sort.getName());
            view.setTextColor(sort.isSelect() ? 0xFFFF6600 : 0xFF333333);
            view.setTag(sort);
            return view;
        }
    }
}
