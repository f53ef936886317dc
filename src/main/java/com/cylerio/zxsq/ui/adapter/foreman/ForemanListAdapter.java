/*
 * Supplies the rows of a list of nearby foremen. getView inflates or recycles a row and keeps an
 * ItemViewHolder in the view's tag. It fills the row through bindFormanBaseInfo,
 * bindFormanOtherInfo and bindFormanTAG in that order, then picks the corner badge. The bind
 * methods read string fields of NearbyForeman, parse the numeric ones, and set visibility both
 * ways so a recycled row keeps nothing from its previous item. Each holder owns a nested
 * TagAdapter that feeds its FlowTagLayout, and all holders share one lazily built score formatter.
 */
package com.cylerio.zxsq.ui.adapter.foreman;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.common.widget.flowtaglayout.FlowTagLayout;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.DistanceUtil;
import com.cylerio.zxsq.utils.ImageLoaderUriUtils;
import com.cylerio.zxsq.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近工长列表适配器
 */
public class ForemanListAdapter extends CommonBaseAdapter<NearbyForeman> {
    /**
     * Used only to inflate row layouts in getView; the holder code reads mContext instead.
     */
    private Context context;

    public ForemanListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Built on first use in bindFormanTAG with the pattern "#.0", then reused by every holder of
     * this adapter.
     */
    private DecimalFormat mDfScore;

    class ItemViewHolder {
        /**
         * Looks up each child view once per inflated row so later binds skip findViewById. It also
         * gives the row its own TagAdapter attached to its FlowTagLayout.
         */
        public ItemViewHolder(View view) {
            tvItemAddressName = (TextView) view.findViewById(R.id.tv_item_address_name);
            ivCrown = (ImageView) view.findViewById(R.id.ic_crown);
            ivItemForemanHead = (CircleImageView) view.findViewById(R.id.iv_item_foreman_head);
            tvItemForemanName = (TextView) view
                    .findViewById(R.id.tv_item_foreman_name);
            tvItemForemanCommentNum = (TextView) view
                    .findViewById(R.id.construction_site_rating_nums);
            // 标签
            flowTagLayout = (FlowTagLayout) view.findViewById(R.id.id_tags_layout);
            tvItemForemanConstructNum = (TextView) view
                    .findViewById(R.id.tv_foreman_construct_num);

            // 工长信息
            tvItemForemanWorkAge = (TextView) view
                    .findViewById(R.id.tv_item_foreman_appointment_work_age);
            tvItemForemanAppointmentCount = (TextView) view
                    .findViewById(R.id.tv_item_foreman_appointment_count);

            ivAlreadyFull = (ImageView) view.findViewById(R.id.iv_already_full);
            ivAlreadyFull2 = (ImageView) view.findViewById(R.id.iv_already_full2);
            tvYuYueCount = (TextView) view.findViewById(R.id.tv_yu_yue_count);
            xuXianLineView = view.findViewById(R.id.line);
            // Forces software rendering for the dashed divider, because dash effects on shape
            // strokes are not drawn by hardware-accelerated canvases on many Android versions.
            xuXianLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tagAdapter = new TagAdapter(mContext);
            flowTagLayout.setAdapter(tagAdapter);
            layout = view.findViewById(R.id.layout);
        }

        FlowTagLayout flowTagLayout;
        TextView tvItemAddressName;
        ImageView ivCrown;
        CircleImageView ivItemForemanHead;
        TextView tvItemForemanName;
        TextView tvItemForemanCommentNum;
        TextView tvItemForemanConstructNum;
        TextView tvItemForemanWorkAge;
        TextView tvItemForemanAppointmentCount;
        ImageView ivAlreadyFull;
        ImageView ivAlreadyFull2;
        TextView tvYuYueCount;
        TagAdapter tagAdapter; // 标签的适配器
        View xuXianLineView;
        View layout;

        // 工长个人基础信息
        public void bindFormanBaseInfo(NearbyForeman nearbyForeman) {
            // 头像
            ImageLoader
                    .getInstance()
                    .displayImage(
                            ImageLoaderUriUtils
                                    .converImageSize(
                                            nearbyForeman.getAvatar_img(),
                                            "?imageView2/1/w/100/format/yjpg"),
                            ivItemForemanHead);
            // 姓名和距离
            String distance = nearbyForeman.getDistance();
            // Name and distance share one TextView. The name is black, and a distance that parses
            // to a positive number is formatted and appended after three spaces in gray at 11dp.
            // With a two-character name, the black span covers [0,2) and the gray and size spans
            // cover [2, all.length).
            String name = nearbyForeman.getReal_name();
            String all = name;
            // A distance that fails to parse is swallowed by the catch, and a zero or negative one
            // is skipped; either way all stays the bare name.
            if (!TextUtils.isEmpty(distance)) {
                try {
                    double dis = Double.valueOf(distance);
                    if (!(dis <= 0)) {
                        distance = DistanceUtil.getDistance(dis);
                        all = all + "   " + distance;
                    }
                } catch (Exception e) {
                }
            }
            SpannableString oneSpannableString = new SpannableString(all);
            oneSpannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When no distance was appended, name.length() equals all.length(), so this span and
            // the size span below cover nothing.
            oneSpannableString.setSpan(new ForegroundColorSpan(Color.GRAY),
                    name.length(),
                    all.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second argument true makes 11 a dp value rather than pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
            oneSpannableString.setSpan(sizeSpan, // 文本大小
                    name.length(), // 设置文本大小的起始位置
                    all.length(), // 设置文本大小的结束位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 设置如何应用起始位置和结束位置
            );
            tvItemForemanName.setText(oneSpannableString);

            // 评论数
            String commentCount = nearbyForeman.getComment_num();
            String desc = "评价";
            // Cleared first because the row may be recycled. A blank or non-positive comment count
            // then leaves the view empty instead of showing the previous foreman's number.
            tvItemForemanCommentNum.setText("");
            if (!TextUtils.isEmpty(commentCount)) {
                int comNum = Integer.valueOf(commentCount);
                String comNumString = String.valueOf(comNum);
                if (comNum > 0) {
                    // For "12" this builds "12评价", with "12" in the accent color at 22dp and "评价"
                    // in the view's own style.
                    SpannableString comNumSpannableString = new SpannableString(
                            comNumString + desc);
                    comNumSpannableString
                            .setSpan(
                                    new ForegroundColorSpan(mContext
                                            .getResources().getColor(
                                                    R.color.ff6c38_transparent)),
                                    0, comNumString.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan comNumSpan = new AbsoluteSizeSpan(22, true);
                    comNumSpannableString
                            .setSpan(comNumSpan, // 文本大小
                                    0, // 设置文本大小的起始位置
                                    comNumString.length(), // 设置文本大小的结束位置
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 设置如何应用起始位置和结束位置
                            );
                    tvItemForemanCommentNum
                            .setText(comNumSpannableString);
                }
            }

        }

        // 其他信息
        public void bindFormanOtherInfo(NearbyForeman nearbyForeman) {
            // 设置工长实际做过几个工地
            String caseNumString = nearbyForeman.getCase_num();
            // Shows up to three facts in a row: site count, work years and appointment count. It
            // then shows either the remaining slots or today's bookings. A blank or non-positive
            // site count hides its view; "3" shows "3 工地".
            if (!TextUtils.isEmpty(caseNumString)) {
                int caseNum = Integer.valueOf(caseNumString);
                if (caseNum > 0) {
                    tvItemForemanConstructNum.setText(caseNum
                            + " 工地");
                    tvItemForemanConstructNum.setVisibility(View.VISIBLE);
                } else {
                    tvItemForemanConstructNum.setVisibility(View.GONE);
                }
            } else {
                tvItemForemanConstructNum.setVisibility(View.GONE);
            }
            String workAge = nearbyForeman.getWork_age();
            // A blank work age or "0" hides it; "8" shows "8年 工龄".
            if (!TextUtils.isEmpty(workAge) && !workAge.equals("0")) {
                tvItemForemanWorkAge.setText(workAge + "年 工龄");
                tvItemForemanWorkAge.setVisibility(View.VISIBLE);
                // The left divider drawable is added only when the site count is visible to its
                // left, so the first visible fact never starts with a separator.
                if (tvItemForemanConstructNum.getVisibility() == View.GONE) {
                    tvItemForemanWorkAge.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null);
                } else {
                    tvItemForemanWorkAge.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.shape_left_line,
                            0,
                            0,
                            0);
                }

            } else {
                tvItemForemanWorkAge.setVisibility(View.GONE);
            }
            String appointmentCount = nearbyForeman.getNum();

            // Same rule for appointments: they get a divider only if the site count or work age is
            // visible. "5" shows "5 预约".
            if (!TextUtils.isEmpty(appointmentCount)
                    && !appointmentCount.equals("0")) {
                tvItemForemanAppointmentCount.setVisibility(View.VISIBLE);
                tvItemForemanAppointmentCount.setText(appointmentCount
                        + " 预约");
                if (tvItemForemanConstructNum.getVisibility() == View.GONE
                        && tvItemForemanWorkAge.getVisibility() == View.GONE) {
                    tvItemForemanAppointmentCount
                            .setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, null, null);
                } else {
                    tvItemForemanAppointmentCount
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.shape_left_line, 0, 0,
                                    0);
                }
            } else {
                tvItemForemanAppointmentCount.setVisibility(View.GONE);
            }
            // The container of the three facts collapses when all three are gone, so the row does
            // not keep an empty band.
            if(tvItemForemanConstructNum.getVisibility() == View.GONE
                    && tvItemForemanWorkAge.getVisibility() == View.GONE && tvItemForemanAppointmentCount.getVisibility() == View.GONE){
                layout.setVisibility(View.GONE);
            }else{
                layout.setVisibility(View.VISIBLE);
            }


            // 虚线、可预约名额和今日预约
            String dataAbleCount = nearbyForeman.getDate_able();
            // Remaining slots take precedence over today's bookings. For date_able "3" the text is
            // "仅剩3个可预约名额", with "仅剩3个" in the accent color.
            if (nearbyForeman.showDateAble()) {
                String text = "仅剩" + dataAbleCount + "个";
                SpannableString oneSpannableString = new SpannableString(text
                        + "可预约名额");
                oneSpannableString
                        .setSpan(new ForegroundColorSpan(mContext.getResources()
                                        .getColor(R.color.ff6c38_transparent)), 0,
                                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                xuXianLineView.setVisibility(View.VISIBLE);
                tvYuYueCount.setVisibility(View.VISIBLE);
                tvYuYueCount.setText(oneSpannableString);
            } else {
                xuXianLineView.setVisibility(View.GONE);
                tvYuYueCount.setVisibility(View.GONE);
                // Reached only when slots are not shown. The resets just above keep a recycled
                // row's line and text hidden when neither message applies.
                String todayCount = nearbyForeman.getToday_date();
                if (nearbyForeman.showTodaydate()) {
                    String text = "今日" + todayCount + "名";
                    SpannableString oneSpannableString = new SpannableString(text
                            + "业主预约他");
                    // Here the accent color starts at index 1 and runs to the end of text, not
                    // from index 0 as in the slots message.
                    oneSpannableString
                            .setSpan(new ForegroundColorSpan(mContext
                                            .getResources().getColor(
                                                    R.color.ff6c38_transparent)), 1,
                                    text.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    xuXianLineView.setVisibility(View.VISIBLE);
                    tvYuYueCount.setVisibility(View.VISIBLE);
                    tvYuYueCount.setText(oneSpannableString);
                } else {
                    xuXianLineView.setVisibility(View.GONE);
                    tvYuYueCount.setVisibility(View.GONE);
                }
            }
        }

        // 标签
        public void bindFormanTAG(NearbyForeman nearbyForeman) {
            List<TagAdapter.ItemTag> listTag = new ArrayList<TagAdapter.ItemTag>();
            if (!TextUtils.isEmpty(nearbyForeman.getRank_level())
                    && nearbyForeman.getRank_level().equals("1")) {
                TagAdapter.ItemTag itemTag = new TagAdapter.ItemTag();
                itemTag.name = "明星工长";
                itemTag.textColor = R.color.white;
                itemTag.bgColor = R.drawable.foreman_list_start_bg;
                listTag.add(itemTag);
                ivCrown.setVisibility(View.VISIBLE);
            }else{
                ivCrown.setVisibility(View.GONE);
            }
            TagAdapter.ItemTag itemTagOne = new TagAdapter.ItemTag();
            itemTagOne.name = "已认证";
            itemTagOne.textColor = R.color.white;
            itemTagOne.bgColor = R.drawable.foreman_list_info;
            listTag.add(itemTagOne);

            // Non-positive and above-5 scores both become 5 before formatting. So "4.56" formats
            // as "4.6", "-1" and "7" give "5.0", and a blank or unparseable score keeps the
            // default "5.0".
            String strScore = "5.0"; // 默认是5分
            if (!TextUtils.isEmpty(nearbyForeman.getScore())) {
                try {
                    float score = Float
                            .valueOf(nearbyForeman.getScore());
                    // 对于工长分数的处理
                    if (score <= 0) {
                        score = 5;
                    }
                    if (score >= 5) {
                        score = 5;
                    }
                    if (mDfScore == null) {
                        mDfScore = new DecimalFormat("#.0");
                    }
                    strScore = mDfScore.format(score);
                } catch (NumberFormatException exception) {
                }
            }

            TagAdapter.ItemTag itemTag = new TagAdapter.ItemTag();
            itemTag.name = strScore + " 分";
            itemTag.textColor = R.color.ff6c38_transparent;
            itemTag.bgColor = R.drawable.shape_score;
            listTag.add(itemTag);
            // onlyAddAll keeps this list itself rather than copying it, and notifies the
            // FlowTagLayout to redraw.
            tagAdapter.onlyAddAll(listTag);
        }
    }

    /**
     * Reuses the holder stored in a recycled row's tag. When getItem returns null, the row comes
     * back showing whatever it was last bound to.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.adapter_foreman, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        NearbyForeman nearbyForeman = getItem(position);
        if (null != nearbyForeman) {
            // 工长信息
            holder.bindFormanBaseInfo(nearbyForeman);
            // 其他信息
            holder.bindFormanOtherInfo(nearbyForeman);
            // 标签
            holder.bindFormanTAG(nearbyForeman);
            // 是否为名额全满
            boolean isMax = false;
            // Only the exact string "1" marks the foreman as full; blank or other values leave
            // isMax false.
            if (!TextUtils.isEmpty(nearbyForeman.getIs_max())) {
                isMax = nearbyForeman.getIs_max().equals("1");
            }
            // ivAlreadyFull is hidden first so each branch only turns on the badge it uses; every
            // branch below sets ivAlreadyFull2 itself.
            holder.ivAlreadyFull.setVisibility(View.GONE);
            // A full foreman lacking the slots message or today's bookings gets the full badge on
            // ivAlreadyFull. A full foreman with both messages falls to the next branch and gets
            // it on ivAlreadyFull2. So the later branches run only when isMax is false.
            if (isMax && (!nearbyForeman.showDateAble() || !nearbyForeman.showTodaydate())) {
                holder.ivAlreadyFull2.setVisibility(View.GONE);
                holder.ivAlreadyFull.setVisibility(View.VISIBLE);
                holder.ivAlreadyFull.setImageResource(R.drawable.ic_appointment_full);
            } else if (isMax && (nearbyForeman.showDateAble() || nearbyForeman.showTodaydate())) {
                holder.ivAlreadyFull2.setVisibility(View.VISIBLE);
                holder.ivAlreadyFull2.setImageResource(R.drawable.ic_appointment_full);
            } else if (!nearbyForeman.showDateAble() && !nearbyForeman.showTodaydate()
                    || !nearbyForeman.showGoodRemark()) {
                // This test is true whenever showGoodRemark is false, which hides both badges. Its
                // else runs only when good remark holds and neither message shows, and then puts
                // the good-remark badge on ivAlreadyFull.
                if (nearbyForeman.showDateAble() && nearbyForeman.showTodaydate() || !nearbyForeman.showGoodRemark()) {
                    holder.ivAlreadyFull2.setVisibility(View.GONE);
                } else {
                    holder.ivAlreadyFull2.setVisibility(View.GONE);
                    holder.ivAlreadyFull.setVisibility(View.VISIBLE);
                    holder.ivAlreadyFull.setImageResource(R.drawable.ic_good_remark);
                }
            } else {
                // Reached when not full, at least one message shows and good remark holds; the
                // good-remark badge goes on ivAlreadyFull2.
                holder.ivAlreadyFull2.setVisibility(View.VISIBLE);
                holder.ivAlreadyFull2.setImageResource(R.drawable.ic_good_remark);
            }
        }
        return convertView;
    }

    /**
     * BaseAdapter over ItemTag values whose positions double as item ids; each holder's
     * FlowTagLayout draws one chip per entry.
     */
    public static class TagAdapter extends BaseAdapter {
        /**
         * bgColor holds a drawable resource id and textColor a color resource id; getView resolves
         * both as resources.
         */
        public static class ItemTag {
            public String name;
            public int bgColor;
            public int textColor;
        }

        private Context mContext;
        private List<ItemTag> mDataList;

        public TagAdapter(Context context) {
            mContext = context;
            mDataList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new chip view for every position, with no parent, and does not reuse
            // convertView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.foreman_tag_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tag);

            ItemTag t = mDataList.get(position);
            tv.setText(t.name);
            // textColor must be a color resource id, since getColor looks it up in the resources
            // rather than using it as a raw color.
            tv.setTextColor(mContext.getResources().getColor(t.textColor));
            tv.setBackgroundResource(t.bgColor);
            return view;
        }

        /**
         * 直接替换为传入的全部数据
         */
        public void onlyAddAll(List<ItemTag> datas) {
            // Adopts the caller's list as the backing list, so later changes to that list show up
            // in this adapter.
            mDataList = datas;
            notifyDataSetChanged();
        }

        public void clearAndAddAll(List<ItemTag> datas) {
            // Clears the list held so far before adopting datas. Because onlyAddAll keeps caller
            // lists, a list passed in earlier is emptied by this call, and so is datas if it is
            // that same list.
            mDataList.clear();
            onlyAddAll(datas);
        }
    }
}
