/*
 * Shows one collapsible row per fee cost type taken from a FeeModifyAll. setFeeModifyType stores
 * the type list, fixes the row count and refreshes, so no rows appear until it runs. Each row's
 * holder owns a child adapter that receives the row's type and the same shared FeeModifyAll on
 * every bind. Tapping a row's header shows or hides its child list.
 */
package com.cylerio.zxsq.ui.activity.engin.feemodify;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.helper.layoutview.BindViewHolder;
import com.cylerio.common.widget.linearlistview.LinearListView;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyCost;
import com.cylerio.zxsq.listener.MyOnClickListener;

import java.util.List;

public class FeeModifyStateAdapter extends RecyclerView.Adapter<BindViewHolder<FeeModifyCost.FeeModifyCostType>> {

    private Activity mActivity;
    private List<FeeModifyCost.FeeModifyCostType> modifyCostTypeList;
    /**
     * Stays 0 until setFeeModifyType sets it, so no row is bound while modifyCostTypeList is still
     * null.
     */
    private int count;
    private FeeModifyAll mFeeModifyAll;
    /**
     * Passed unchanged to every click listener and child adapter.
     */
    private String className;

    public FeeModifyStateAdapter(Activity activity, String className) {
        mActivity = activity;
        this.className = className;
    }

    public void setFeeModifyType(FeeModifyAll feeModifyAll) {
        mFeeModifyAll = feeModifyAll;
        // getList() must be non-null here because it is dereferenced without a check.
        modifyCostTypeList = feeModifyAll.getList().getFeeAllTypes();
        genTitle();
        notifyDataSetChanged();

    }

    private void genTitle() {
        // The count is captured now; if the list's size changes later, the row count stays stale
        // until this runs again.
        count = modifyCostTypeList.size();
    }


    private View getItemView(@LayoutRes int id, ViewGroup viewGroup) {
        return LayoutInflater.from(mActivity).inflate(id, viewGroup, false);
    }

    @Override
    public BindViewHolder<FeeModifyCost.FeeModifyCostType> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so viewType is ignored.
        View view = getItemView(R.layout.fee_modify_state_content_item, parent);
        return new ItemViewHodler(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder<FeeModifyCost.FeeModifyCostType> holder, int position) {
        FeeModifyCost.FeeModifyCostType feeModifyCostType = modifyCostTypeList.get(position);
        holder.bindViewHolder(position, feeModifyCostType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView pools holders by type, so a
        // holder is only ever reused for the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ItemViewHodler extends BindViewHolder<FeeModifyCost.FeeModifyCostType> {

        private LinearLayout itemLinearLayout;
        private ImageView dotImageView;
        public TextView mTitleTextView;
        private ImageView mArrowView;
        public TextView mTitleNumTextView;
        private LinearListView mLinearListView;

        /**
         * Created once per holder and refilled on every bind instead of being recreated.
         */
        private FeeModifytChildsAdapter contentChildsAdapter;

        public ItemViewHodler(View v) {
            super(v);
            itemLinearLayout = (LinearLayout) v.findViewById(R.id.id_title_bar);
            dotImageView = (ImageView) v.findViewById(R.id.iv_tip_circle);
            mTitleTextView = (TextView) v.findViewById(R.id.title_textView);
            mArrowView = (ImageView) v.findViewById(R.id.id_arrow_view);
            mTitleNumTextView = (TextView) v.findViewById(R.id.title_number_textView);
            mLinearListView = (LinearListView) v.findViewById(R.id.content_listview);

            contentChildsAdapter = new FeeModifytChildsAdapter(mActivity, className);
            mLinearListView.setAdapter(contentChildsAdapter);
            // The child list starts collapsed.
            mLinearListView.setVisibility(View.GONE);
        }

        @Override
        public void bindViewHolder(final int position, final FeeModifyCost.FeeModifyCostType o) {
            setUpExpandableLayout(position, o);
        }

        private void setUpExpandableLayout(final int position, final FeeModifyCost.FeeModifyCostType feeModifyCostType) {
            mTitleTextView.setText(feeModifyCostType.title);
            // lists must be non-null. The header shows the entry total, so three entries display
            // 共3项.
            final int size = feeModifyCostType.lists.size();
            dotImageView.setVisibility(View.GONE);
            mTitleNumTextView.setText("共" + size + "项");
            itemLinearLayout.setOnClickListener(new MyOnClickListener(className,"setUpExpandableLayout") {
                @Override
                public void myOnClick(View v) {
                    onClickButton(position,feeModifyCostType);
                }
            });
            // The child data is refreshed first. The next two lines then collapse the list and
            // reset the arrow, so a row that was expanded comes back collapsed whenever it is
            // rebound.
            setData(position, feeModifyCostType);
            mLinearListView.setVisibility(View.GONE);
            mArrowView.setImageResource(R.drawable.ic_cost_change_arr_left);

        }

        /**
         * 打开或闭合子列表
         */
        private void onClickButton(int position, FeeModifyCost.FeeModifyCostType feeModifyCostType) {
                // Toggles on the current visibility: a visible list is hidden and gets the left
                // arrow, a hidden one is shown and gets the down arrow. The position and type
                // arguments are not used.
                if (mLinearListView.getVisibility() == View.VISIBLE) {
                    mLinearListView.setVisibility(View.GONE);
                    mArrowView.setImageResource(R.drawable.ic_cost_change_arr_left);
                } else {
                    mLinearListView.setVisibility(View.VISIBLE);
                    mArrowView.setImageResource(R.drawable.ic_cost_change_arr_down);
                }
        }

        private void setData(int position, FeeModifyCost.FeeModifyCostType feeModifyCostType) {
            // Hands the child adapter this row's type plus the FeeModifyAll held by the outer
            // adapter, then forces its rows to redraw.
            contentChildsAdapter.setStateType(feeModifyCostType, mFeeModifyAll);
            contentChildsAdapter.notifyDataSetChanged();
        }


    }

}
