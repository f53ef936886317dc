/*
 * Shows six decoration styles in a three-column grid where any number can be toggled. Choices
 * saved earlier under the preference key guideStyleV2 are restored, and the checked ids are saved
 * back to that key on next or skip. onCreateView builds the views and adapter; onViewCreated then
 * loads the items with their restored check state and attaches listeners. Next needs at least one
 * checked style before it calls the host's onStyleSelected, while skip saves whatever is checked,
 * possibly nothing, and finishes the activity. Back and next reach QuoteGuideActivity or
 * QuoteGuideTrackActivity and are ignored by any other host.
 */
package com.cylerio.zxsq.ui.fragment.userguide;

import android.graphics.Rect;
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

import com.cylerio.api.bean.guide.GuideView;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.QuoteGuideActivity;
import com.cylerio.zxsq.ui.activity.QuoteGuideTrackActivity;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.PrefersUtil;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideAdapter;

/**
 * Des   ${装修风格引导}
 */

public class StyleGuideFragmentV2 extends BaseFragment {

    private ImageView skipButton;
    private ImageView topImage;
    /**
     * Read by index for each title, so the title array may have at most six entries and the id
     * array needs at least as many entries as the title array.
     */
    private int[] images = new int[]{R.drawable.guide_style_modern, R.drawable.guide_style_simple, R.drawable.guide_style_country, R.drawable.guide_style_china, R.drawable.guide_style_american, R.drawable.guide_style_european};
    private String[] ids;
    private String[] titles;

    private RecyclerView recyclerView;

    /**
     * Takes no arguments; the items come from resources and the saved preference.
     */
    public static StyleGuideFragmentV2 newInstance() {
        return new StyleGuideFragmentV2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_style, container, false);
        initViews(view);
        return view;
    }

    private Button nextButton;

    private GuideAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadGuideData();
        setListeners();
    }

    private void setListeners() {

        adapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GuideAdapter adapter, int position, GuideView guideView) {
                // Logs every tap, whether the item is being checked or unchecked.
                Cv2Util.getCvUtil().cvPush(pageName, "styleSelect");
                // A plain toggle with no cap, unlike the two-item limit in StyleGuideFragment.
                if (guideView.isChecked()) {
                    adapter.setChecked(position, false);
                } else {
                    adapter.setChecked(position, true);
                }
            }
        });

        nextButton.setOnClickListener(new MyOnClickListener(pageName, "styleNext") {
            @Override
            public void myOnClick(View v) {
                // This check stops an empty selection from being saved and moving on; the user
                // gets a toast instead.
                if (adapter.hasChecked()) {
                    PrefersUtil.getInstance().setValue("guideStyleV2", adapter.getCheckedIds());
                    onNext();
                } else {
                    showToastMsg("请选择您喜欢的装修风格");
                }
            }
        });

        topImage.setOnClickListener(new MyOnClickListener(pageName, "styleBack") {
            @Override
            public void myOnClick(View v) {
                onBack();
            }
        });

        skipButton.setOnClickListener(new MyOnClickListener(pageName, "styleBreak") {
            @Override
            public void myOnClick(View v) {
                // Saved even when nothing is checked, and the whole activity is closed instead of
                // moving to another guide screen.
                PrefersUtil.getInstance().setValue("guideStyleV2", adapter.getCheckedIds());
                getActivity().finish();
            }
        });
    }

    private void onBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.showPreviousGuide();
        } else if (activity instanceof QuoteGuideTrackActivity) {
            QuoteGuideTrackActivity a = (QuoteGuideTrackActivity) activity;
            a.showPreviousGuide();
        }
    }

    private void onNext() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.onStyleSelected();
        } else if (activity instanceof QuoteGuideTrackActivity) {
            QuoteGuideTrackActivity a = (QuoteGuideTrackActivity) activity;
            a.onStyleSelected();
        }
    }


    private List<GuideView> guideViews;

    private void loadGuideData() {
        // The saved value is treated as comma-separated ids; e.g. two ids joined by one comma give
        // a two-element array, and each item whose id equals one of them starts checked. The split
        // runs before post so the Runnable captures the finished array.
        String[] split = PrefersUtil.getInstance().getStrValue("guideStyleV2").split(",");
        titles = getResources().getStringArray(R.array.guide_style_title);
        ids = getResources().getStringArray(R.array.guide_style_id);
        guideViews = new ArrayList<>();
        // Items are built after posting to the RecyclerView, so the adapter stays empty until the
        // Runnable runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < titles.length; i++) {
                    GuideView guideView = new GuideView(images[i], titles[i], false);
                    guideView.setId(ids[i]);
                    // restore the previously saved style selection
                    if (split.length > 0) {
                        for (String item : split) {
                            if (guideView.getId().equals(item)) {
                                guideView.setChecked(true);
                                break;
                            }
                        }
                    }

                    guideViews.add(guideView);
                }
                adapter.setData(guideViews);
            }
        });
    }

    private void initViews(View view) {
        nextButton = (Button) view.findViewById(R.id.next_btn);
        topImage = (ImageView) view.findViewById(R.id.im_back);
        skipButton = (ImageView) view.findViewById(R.id.im_ignore);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15dp, converted to pixels, on the left and right of every item and nothing
                // above or below.
                outRect.set(DensityUtil.dip2px(getContext(), 15.0F), 0, DensityUtil.dip2px(getContext(), 15.0F), 0);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = new GuideAdapter(getActivity());
        }
        recyclerView.setAdapter(adapter);
        // Always hides the back image and shows the skip icon.
        topImage.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
    }
}
