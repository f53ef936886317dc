/*
 * Shows six decoration styles in a two-column grid, lets the user check at most two, saves the
 * checked ids and hands control to whichever of two guide activities hosts it. The flag passed to
 * newInstance decides whether initViews shows the break text and back icon or only the skip icon.
 * initViews also creates the adapter, and onViewCreated relies on it and the found views when it
 * loads items and wires listeners. selectedPosition and previousPosition track the newest and the
 * older checked item so that a third pick replaces the older one. Break, back and next reach
 * QuoteGuideActivity or QuoteGuideTrackActivity; any other host ignores them.
 */
package com.cylerio.zxsq.ui.fragment.userguide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.api.bean.guide.GuideView;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.QuoteGuideActivity;
import com.cylerio.zxsq.ui.activity.QuoteGuideTrackActivity;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideAdapter;

/**
 * Des   ${装修风格引导}
 */

public class StyleGuideFragment extends BaseFragment {

    private ImageView skipButton;
    private ImageView backButton;
    private ImageView topImage;

    /**
     * Set only through newInstance; the default true shows the break text and back icon and hides
     * the skip icon.
     */
    private boolean showBackButtons = true;

    public static StyleGuideFragment newInstance(boolean showBackBtns) {
        StyleGuideFragment f = new StyleGuideFragment();
        f.showBackButtons = showBackBtns;
        return f;
    }

    /**
     * The loop in loadGuideData runs over the titles and reads this array and the id array at the
     * same index, so both need at least as many entries as there are titles.
     */
    private int[] images = new int[]{R.drawable.guide_style_modern, R.drawable.guide_style_simple, R.drawable.guide_style_country, R.drawable.guide_style_china, R.drawable.guide_style_american, R.drawable.guide_style_european};
    private String[] ids;
    private String[] titles;

    private RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        initViews(view);

        return view;
    }

    private Button nextButton;
    private TextView breakButton;

    private GuideAdapter adapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadGuideData();
        setListeners();
    }

    /**
     * Newest checked position, or -1 before the first pick.
     */
    private int selectedPosition = -1;
    /**
     * Older of the two checked positions; this is the one unchecked when a third style is picked.
     */
    private int previousPosition = -1;
    private void setListeners() {

        adapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GuideAdapter adapter, int position, GuideView guideView) {
                // On unchecking, both trackers are reset to the position the adapter reports as
                // checked, and next stays enabled only while some item is still checked.
                if (guideView.isChecked()) {
                    adapter.setChecked(position, false);
                    //item被反选则顶号 selectedPosition
                    selectedPosition = adapter.getCheckedPosition();
                    previousPosition = selectedPosition;
                    // The field is named explicitly because the listener parameter called adapter
                    // shadows it.
                    nextButton.setEnabled(StyleGuideFragment.this.adapter.hasChecked());
                }else {
                    Cv2Util.getCvUtil().cvPush(pageName, "styleSelect");
                    // On the first pick the item is also stored as the older position, then the
                    // plain check branch below handles it.
                    if (selectedPosition == -1) {
                        previousPosition = position;
                    }
                    if (selectedPosition != -1 && selectedPosition != position) {
                        //两个位置都不同顶号
                        if (adapter.getCheckedCount() < 2) {
                            adapter.setChecked(position, true);
                            selectedPosition = position;
                            nextButton.setEnabled(StyleGuideFragment.this.adapter.hasChecked());
                            return;
                        }
                        // With two already checked, the older one is dropped and the trackers
                        // shift. Continuing the trace, picking 4 unchecks 0, checks 4 and sets
                        // prev 2 and sel 4, which leaves {2, 4}.
                        adapter.setChecked(previousPosition, false);//顶号
                        adapter.setChecked(position, true);//选中
                        previousPosition = selectedPosition;//更新先前位置
                        selectedPosition = position;//更新当前位置
                        nextButton.setEnabled(StyleGuideFragment.this.adapter.hasChecked());
                    } else {
                        adapter.setChecked(position, true);
                        selectedPosition = position;
                        nextButton.setEnabled(StyleGuideFragment.this.adapter.hasChecked());
                    }
                }
            }
        });

        breakButton.setOnClickListener(new MyOnClickListener(pageName, "styleBreak") {
            @Override
            public void myOnClick(View v) {
                onBreak();
            }
        });

        nextButton.setOnClickListener(new MyOnClickListener(pageName, "styleNext") {
            @Override
            public void myOnClick(View v) {
                // Saved under the key that StyleGuideFragmentV2 reads back and splits on commas.
                PrefersUtil.getInstance().setValue("guideStyleV2", adapter.getCheckedIds());
                onNext();
            }
        });

        backButton.setOnClickListener(new MyOnClickListener(pageName, "styleBack") {
            @Override
            public void myOnClick(View v) {
                onBack();
            }
        });

        // The skip icon does the same as the break text and logs the same event tag; initViews
        // makes only one of the two visible.
        skipButton.setOnClickListener(new MyOnClickListener(pageName, "styleBreak") {
            @Override
            public void myOnClick(View v) {
                onBreak();
            }
        });
    }

    private void onBreak() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.breakGuide();
        }else if (activity instanceof QuoteGuideTrackActivity) {
            QuoteGuideTrackActivity a = (QuoteGuideTrackActivity) activity;
            a.breakGuide();
        }
    }

    private void onBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.showPreviousGuide();
        }else if (activity instanceof QuoteGuideTrackActivity) {
            QuoteGuideTrackActivity a = (QuoteGuideTrackActivity) activity;
            a.showPreviousGuide();
        }
    }

    private void onNext() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.onStyleSelected();
        }else if (activity instanceof QuoteGuideTrackActivity) {
            QuoteGuideTrackActivity a = (QuoteGuideTrackActivity) activity;
            a.onStyleSelected();
        }
    }

    private List<GuideView> guideViews;

    private void loadGuideData() {
        titles = getResources().getStringArray(R.array.guide_style_title);
        ids = getResources().getStringArray(R.array.guide_style_id);
        guideViews = new ArrayList<>();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < titles.length; i++) {
                    GuideView guideView = new GuideView(images[i], titles[i], false);
                    guideView.setId(ids[i]);
                    guideViews.add(guideView);
                }
                adapter.setData(guideViews);
            }
        });
    }

    private void initViews(View view) {
        breakButton = (TextView) view.findViewById(R.id.break_btn);
        nextButton = (Button) view.findViewById(R.id.next_btn);
        topImage = (ImageView) view.findViewById(R.id.iv_top_img);
        backButton = (ImageView) view.findViewById(R.id.im_back);
        skipButton = (ImageView) view.findViewById(R.id.im_ignore);
        topImage.setImageResource(R.drawable.img_guide_style);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Two columns, so the six styles fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = new GuideAdapter(getActivity());
        }
        recyclerView.setAdapter(adapter);
        // Shows either the break text with the back icon or the skip icon alone. The back icon is
        // only made INVISIBLE, so it keeps its space in the layout.
        if (!showBackButtons) {
            breakButton.setVisibility(View.GONE);
            backButton.setVisibility(View.INVISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }else {
            breakButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
        }
    }
}
