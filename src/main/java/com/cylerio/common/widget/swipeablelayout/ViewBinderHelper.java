package com.cylerio.common.widget.swipeablelayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 在 RecyclerView 等复用列表中保存每条 SwipeRevealLayout 的打开状态：
 * 按数据 id 记住哪些行是打开的，复用的布局绑定新 id 时恢复该 id 的状态。
 */
public class ViewBinderHelper {

    /** 打开着的行 id */
    private final Set<String> mOpenedIds = new HashSet<String>();
    /** 当前绑定着的布局，按 id */
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<String, SwipeRevealLayout>();
    private boolean mOpenOnlyOne;

    /**
     * 把布局绑定到数据 id，并立即（无动画）恢复该 id 上次的打开状态
     */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout drops the id it was bound to before.
        Iterator<Map.Entry<String, SwipeRevealLayout>> it = mLayouts.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == layout) {
                it.remove();
            }
        }
        mLayouts.put(id, layout);
        layout.setStateChangeListener(new SwipeRevealLayout.StateChangeListener() {
            @Override
            public void onOpened(SwipeRevealLayout l) {
                mOpenedIds.add(id);
                if (mOpenOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout l) {
                mOpenedIds.remove(id);
            }
        });
        if (mOpenedIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /**
     * 为 true 时，一行打开后其余行都关闭
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /**
     * 关闭所有行，包括当前不在屏幕上的行（它们再绑定时是关闭的）
     */
    public void closeAllLayout() {
        mOpenedIds.clear();
        for (SwipeRevealLayout layout : new ArrayList<SwipeRevealLayout>(mLayouts.values())) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : new ArrayList<Map.Entry<String, SwipeRevealLayout>>(mLayouts.entrySet())) {
            if (!entry.getKey().equals(id)) {
                entry.getValue().close(true);
            }
        }
        // Rows off screen are closed too, so they show closed when bound again.
        mOpenedIds.retainAll(Collections.singleton(id));
    }
}
