/*
 * Binds owner evaluations as a vertical timeline. Each row shows a stage icon and label picked
 * from the item's display text, the reviewer's name, avatar, star rating, comment and creation
 * time, and an optional foreman reply. Views are recycled through an ItemViewHolder stored as the
 * row tag, so each field is written on every bind to clear what a previous item left behind. The
 * connector above the stage icon is shown or hidden according to the row's position. The reply
 * line appears only when the reply has both a name and content.
 */
package com.cylerio.zxsq.ui.adapter.solution;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.OwnersEvaluation;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;
import com.cylerio.zxsq.utils.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OwnersEvaluationAdapter extends CommonBaseAdapter<OwnersEvaluation> {

    /**
     * Used as the inflation context for every row.
     */
    private CopyOfBaseActivity baseActivity;

    public OwnersEvaluationAdapter(CopyOfBaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(baseActivity, R.layout.adapter_solution_detail_comment, null);
            holder = new ItemViewHolder();

            holder.ivTimeLineTop = (ImageView) convertView.findViewById(R.id.iv_time_line_top);
            holder.ivTimeImage = (ImageView) convertView.findViewById(R.id.iv_time_image);
            holder.ivTimeLineButtom = (ImageView) convertView.findViewById(R.id.iv_time_line_buttom);
            holder.tvStage = (TextView) convertView.findViewById(R.id.tv_stage);
            holder.ivSolutionCommentHead = (ImageView) convertView.findViewById(R.id.iv_solution_comment_head);
            holder.tvSolutionCommentPhone = (TextView) convertView.findViewById(R.id.tv_solution_comment_phone);
            holder.rbSolutionCommentScore = (RatingBar) convertView.findViewById(R.id.rb_solution_comment_score);
            holder.tvSolutionCommentContent = (TextView) convertView.findViewById(R.id.tv_solution_comment_content);
            holder.tvSolutionCommentTime = (TextView) convertView.findViewById(R.id.tv_solution_comment_time);
            holder.tvSolutionCommentReply = (TextView) convertView.findViewById(R.id.tv_solution_comment_reply);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        OwnersEvaluation ownersEvaluation = this.getItem(position);
        String nodeName = ownersEvaluation.getDisplay();
        //最后一项隐藏上方的日程线
        if (position == getCount() - 1) {
            holder.ivTimeLineTop.setVisibility(View.GONE);
        } else {
            holder.ivTimeLineTop.setVisibility(View.VISIBLE);
        }
        if (ownersEvaluation != null) {
            // Cleared first so that a recycled row whose display text matches no stage ends up
            // with no icon and no label.
            holder.ivTimeImage.setBackgroundResource(0);
            holder.tvStage.setText("");
            if (!TextUtils.isEmpty(ownersEvaluation.getDisplay())) {
                // The checks run in this order and the first matching keyword wins, so a text
                // holding both the completion and the paint keyword gets the completion icon.
                if (nodeName.contains("竣工")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_completed);
                    holder.tvStage.setText("竣工");
                } else if (nodeName.contains("油漆")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_paint);
                    holder.tvStage.setText("油漆");
                } else if (nodeName.contains("泥木")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_mudwood);
                    holder.tvStage.setText("泥木");
                } else if (nodeName.contains("水电")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_hydropower);
                    holder.tvStage.setText("水电");
                } else if (nodeName.contains("开工")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_startwrok);
                    holder.tvStage.setText("开工");
                } else if (nodeName.contains("量房")) {
                    holder.ivTimeImage.setBackgroundResource(R.drawable.ic_time_measure);
                    holder.tvStage.setText("量房");
                }
            }

            holder.tvSolutionCommentPhone.setText(ownersEvaluation.getUser_name());
            if (!TextUtils.isEmpty(ownersEvaluation.getRank())) {
                // The rank is a numeric string: "4" shows four stars, while text that is not a
                // number makes Float.valueOf throw NumberFormatException. A missing rank shows the
                // full five stars.
                holder.rbSolutionCommentScore.setRating(Float.valueOf(ownersEvaluation.getRank()));
            } else {
                holder.rbSolutionCommentScore.setRating(5);
            }
            //没有评价内容时默认为好评
            if (TextUtils.isEmpty(ownersEvaluation.getContent())) {
                holder.tvSolutionCommentContent.setText("默认好评");
            } else {
                holder.tvSolutionCommentContent.setText(ownersEvaluation.getContent());
            }
            // This runs after the last-item check above and sets the final state for every
            // non-null item. The first row hides its top connector but keeps its space, and every
            // other row shows it, the last row included.
            if (position == 0) {
                holder.ivTimeLineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivTimeLineTop.setVisibility(View.VISIBLE);
            }
            // The time text is cleared when no creation time is present.
            if (!TextUtils.isEmpty(ownersEvaluation.getCtime())) {
                holder.tvSolutionCommentTime.setText(ownersEvaluation.getCtime());
            } else {
                holder.tvSolutionCommentTime.setText("");
            }

            // The reply is hidden when the reply info is missing or when either its name or its
            // content is empty.
            if (ownersEvaluation.getForeman_reply_info() == null || TextUtils.isEmpty(ownersEvaluation.getForeman_reply_info().getReal_name()) || TextUtils.isEmpty(ownersEvaluation.getForeman_reply_info().getContent())) {
                holder.tvSolutionCommentReply.setVisibility(View.GONE);
            } else {
                holder.tvSolutionCommentReply.setVisibility(View.VISIBLE);
                String name = ownersEvaluation.getForeman_reply_info().getReal_name() + "(工长):";
                holder.tvSolutionCommentReply.setVisibility(View.VISIBLE);
                // Name and content are HTML-escaped before being wrapped in colour tags, so any
                // markup in them shows as plain text instead of being applied. The name is drawn
                // in orange and the reply in grey.
                holder.tvSolutionCommentReply.setText(Html.fromHtml("<font color='#ffa300'>" + Html.escapeHtml(name) + "</font>" + "<font color='#808080'>" + Html.escapeHtml(ownersEvaluation.getForeman_reply_info().getContent()) + "</font>"));
            }

            // Loaded on every bind so the avatar request for the recycled row's previous item is
            // replaced.
            ImageLoader.getInstance().displayImage(ownersEvaluation.getAvatar(), holder.ivSolutionCommentHead, ImageLoaderOptions.optionsUserHeader);
        }
        return convertView;
    }

    /**
     * Maps null to an empty string and trims surrounding whitespace, so "  abc " becomes "abc".
     */
    private String getNotNullString(String s) {
        if (s == null) {
            s = "";
        }
        return s.trim();
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated; it is
     * stored as the row view's tag.
     */
    class ItemViewHolder {

        private ImageView ivTimeLineTop;

        private ImageView ivTimeImage;

        private ImageView ivTimeLineButtom;

        private TextView tvStage;

        private ImageView ivSolutionCommentHead;

        private TextView tvSolutionCommentPhone;

        private RatingBar rbSolutionCommentScore;

        private TextView tvSolutionCommentContent;

        private TextView tvSolutionCommentTime;

        private TextView tvSolutionCommentReply;
    }
}
