/*
 * Shows a one-column list of three progress choices, lets the user check exactly one, and sends
 * the choice to a hosting QuoteGuideActivity. initViews, called from onCreateView, finds the views
 * and creates the adapter, so onViewCreated can then load the items and attach listeners.
 * selectedPosition is written by the item listener and read by onNext to choose the next guide
 * screen.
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
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.utils.pushutil.Cv2Util;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideAdapter;

/**
 * Des   ${选择进度fragment}
 */

public class StateGuideFragment extends BaseFragment {

    /**
     * Read by index for each title in loadGuideItems, so the title array may have at most three
     * entries or the loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] images = new int[]{R.drawable.ready, R.drawable.in_decorating, R.drawable.stay_in};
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

    private ImageView topImage;

    private GuideAdapter adapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadGuideItems();
        setListeners();
    }

    /**
     * -1 means nothing has been chosen yet; otherwise it is the adapter index of the one checked
     * item.
     */
    private int selectedPosition = -1;
    private void setListeners() {
        adapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GuideAdapter adapter, int position, GuideView guideView) {
                // Tapping the item that is already checked does nothing, so a choice can't be
                // cleared and no duplicate event is pushed.
                if (guideView.isChecked()) {
                    return;
                }
                if (!nextButton.isEnabled()) {
                    nextButton.setEnabled(true);
                }
                Cv2Util.getCvUtil().cvPush(pageName, "stateSelect");
                // Uncheck the old item before checking the new one so only one stays checked; e.g.
                // picking 0 then 2 unchecks 0, checks 2 and stores 2.
                if (selectedPosition != -1 && selectedPosition != position) {
                    adapter.setChecked(selectedPosition, false);
                }
                adapter.setChecked(position, true);
                selectedPosition = position;

            }
        });


        breakButton.setOnClickListener(new MyOnClickListener(pageName, "stateBreak") {
            @Override
            public void myOnClick(View v) {
                onBreak();
            }
        });

        nextButton.setOnClickListener(new MyOnClickListener(pageName, "stateNext") {
            @Override
            public void myOnClick(View v) {
                onNext();
            }
        });
    }

    /**
     * Any host other than QuoteGuideActivity makes this a no-op.
     */
    private void onBreak() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            a.breakGuide();
        }
    }

    private void onNext() {
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteGuideActivity) {
            QuoteGuideActivity a = (QuoteGuideActivity) activity;
            int position = selectedPosition;
            // Positions 0 and 2 lead to the same next screen; any other value, including 1 and -1
            // when nothing was picked, opens the decorating guide.
            if (position == 0 || position == 2) {
                a.showNextGuide();
            }else {
                a.showDecoratingGuide();
            }
        }
    }

    private List<GuideView> guideViews;

    private void loadGuideItems() {
        titles = getResources().getStringArray(R.array.guide_state_title);
        guideViews = new ArrayList<>();
        // Items are built inside post, so the adapter stays empty until the Runnable runs. Ids are
        // 1-based strings, so position 0 gets id "1".
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < titles.length; i++) {
                    GuideView guideView = new GuideView(images[i], titles[i], false);
                    guideView.setId((i + 1) + "");
                    guideViews.add(guideView);
                }
                adapter.setData(guideViews);
            }
        });

    }

    private void initViews(View view) {
        breakButton = (TextView) view.findViewById(R.id.break_btn);
        nextButton = (Button) view.findViewById(R.id.next_btn);
        topImage = (ImageView) view.findViewById(R.id.im_back);
        // INVISIBLE hides the back image but keeps its layout space.
        topImage.setVisibility(View.INVISIBLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Created once per fragment instance, so a recreated view reattaches the same adapter.
        if (adapter == null) {
            adapter = new GuideAdapter(getActivity(), true);
        }
        recyclerView.setAdapter(adapter);
    }
}
