package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.api.bean.guide.GuideView;
import com.cylerio.zxsq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of one quote guide step: picture, title and check mark. A tap goes to the
 * listener, which checks or unchecks through setChecked. With row true each choice lies in a row
 * (picture beside its title), else picture above title.
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(GuideAdapter adapter, int position, GuideView guideView);
    }

    private final LayoutInflater mInflater;
    private final boolean mRow;
    private List<GuideView> mData = new ArrayList<GuideView>();
    private OnItemClickListener mListener;

    public GuideAdapter(Context context) {
        this(context, false);
    }

    public GuideAdapter(Context context, boolean row) {
        mInflater = LayoutInflater.from(context);
        mRow = row;
    }

    public void setData(List<GuideView> data) {
        mData = data == null ? new ArrayList<GuideView>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setChecked(int position, boolean checked) {
        mData.get(position).setChecked(checked);
        notifyItemChanged(position);
    }

    /** The first checked position, -1 when none is checked. */
    public int getCheckedPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasChecked() {
        return getCheckedPosition() != -1;
    }

    public int getCheckedCount() {
        int count = 0;
        for (GuideView guideView : mData) {
            if (guideView.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /** The ids of the checked choices joined by ",", "" when none is checked. */
    public String getCheckedIds() {
        StringBuilder ids = new StringBuilder();
        for (GuideView guideView : mData) {
            if (guideView.isChecked()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(guideView.getId());
            }
        }
        return ids.toString();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_guide, parent, false);
        if (mRow) {
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GuideView guideView = mData.get(position);
        holder.image.setImageResource(guideView.getImage());
        holder.title.setText(guideView.getTitle());
        holder.check.setVisibility(guideView.isChecked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(guideView.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(GuideAdapter.this, pos, mData.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final View check;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.text);
            check = itemView.findViewById(R.id.iv_check);
        }
    }
}
