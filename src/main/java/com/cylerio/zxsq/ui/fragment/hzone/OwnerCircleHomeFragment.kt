/*
 * Fragment for an owner-circle home screen: a presenter loads first-screen data, and
 * onFirstDataLoaded uses it to fill the banner, the horizontal recommendation row and the
 * tab/pager navigation, and may open an ad dialog. After that, refreshRedPacket decides whether
 * the banner and the booking button are shown. Pull-to-refresh and load-more are passed on to the
 * current child page when it is one of three known fragment types, and finishRefreshing ends both
 * indicators. A lazily built full-screen popup shows the nav list as a grid, and picking an entry
 * either switches tabs or leaves the screen. The presenter exists only after loadData runs, so
 * earlier refresh requests do nothing; EventBus registration in initData is paired with
 * unregistering in onDestroy.
 */
package com.cylerio.zxsq.ui.fragment.hzone

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.cylerio.api.bean.common.home.RedPacketBean
import com.cylerio.api.bean.owner.OwnerCircleFirstData
import com.cylerio.api.bean.owner.OwnerCircleNav
import com.cylerio.api.bean.owner.OwnerCircleRecommendBean
import com.cylerio.api.bean.owner.OwnerCircleRecommendHomeBean
import com.cylerio.common.widget.tablayout.listener.OnTabSelectListener
import com.cylerio.zxsq.R
import com.cylerio.zxsq.listener.MyOnClickListener
import com.cylerio.zxsq.rebuild.decorate.DecorateImgListActivity
import com.cylerio.zxsq.rebuild.product.bean.EventBusItems
import com.cylerio.zxsq.ui.activity.MainActivity
import com.cylerio.zxsq.ui.activity.advertise.H5MarketActivity
import com.cylerio.zxsq.ui.activity.company.CompanyListActivity
import com.cylerio.zxsq.ui.activity.msgcenter.MessagesCenterActivity
import com.cylerio.zxsq.ui.activity.diary.DiaryDetailActivityV2
import com.cylerio.zxsq.ui.adapter.owner.OwnerCircleHomeViewPagerAdapter
import com.cylerio.zxsq.ui.fragment.base.BaseIdFragment
import com.cylerio.zxsq.widget.MainBottomBar
import com.cylerio.zxsq.widget.dialog.LastTimeBrowseDialogActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_owner_circle_home_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.cylerio.zxsq.utils.ActivityUtil
import unnamed.DeviceUtils
import unnamed.EditionSelectionAdapter
import unnamed.ImageUtils
import unnamed.JumpUtils
import unnamed.OwnerCirclePopupAdapter
import unnamed.OwnerCirclePresenter
import unnamed.OwnerCircleView
import unnamed.RangeUtils
import unnamed.RedPacketHelper
import unnamed.RedPacketManager
import unnamed.ScrollChangeListener
import unnamed.StatisticsManager
import unnamed.ViewAnimUtils
import unnamed.OnLoadMoreListener
import unnamed.OnRefreshListener

/**
 * Implements OwnerCircleView so the presenter can report results back through onFirstDataLoaded
 * and the other view callbacks below.
 */
class OwnerCircleHomeFragment : BaseIdFragment(), OwnerCircleView {
    private var popupWindow: PopupWindow? = null
    private var viewPagerAdapter: OwnerCircleHomeViewPagerAdapter? = null
    private var popupAdapter: OwnerCirclePopupAdapter? = null
    private var presenter: OwnerCirclePresenter? = null
    private var firstData: OwnerCircleFirstData? = null
    /**
     * Time of the last accepted tab selection; selections within 100 ms of it are ignored by the
     * tab listener in loadData.
     */
    var lastSwitchTime: Long = 0

    private val handler = Handler()
    /**
     * One shared Runnable instance, so onDestroy can cancel a pending toggle with removeCallbacks.
     */
    private val toggleRunnable = Runnable { this.togglePopup() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already true while the base class runs its own
        // onCreate.
        isFirstLoad = true
        super.onCreate(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every time the page becomes visible to the user, first-screen data is requested again.
        if (isVisibleToUser) {
            reloadData()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_owner_circle_home_layout
    }

    override fun initView() {
        common_action_bar.setRightImgBtn(View.OnClickListener {
            trackClick("clickMessageCenter")
            // The red point is cleared locally before the message center opens; "0" parses to a
            // count of 0.
            updateRedPoint(false, "0")
            ActivityUtil.nextByFragment(this,
                    MessagesCenterActivity::class.java,
                    Bundle(),
                    -1)
        })
        common_action_bar.bottomLine.visibility = View.GONE
        common_action_bar.setActionBarBackground(resources.getColor(R.color.white))
    }

    override fun initData() {
        //注册EventBus
        EventBus.getDefault().register(this)
        // childFragmentManager makes the pages nested fragments owned by this fragment.
        viewPagerAdapter = OwnerCircleHomeViewPagerAdapter(childFragmentManager)
        viewpager.adapter = viewPagerAdapter

        //set 横幅 图片高度
        val lp = iv_bane.layoutParams as LinearLayout.LayoutParams
        // Banner height is 18.6% of screen width, truncated; for example, a 1080 px wide screen
        // gives 0.186 * 1080 = 200.88, so 200 px.
        lp.height = (0.186 * activity!!.resources.displayMetrics.widthPixels).toInt()
        iv_bane.layoutParams = lp
        // Tells subscribers that this zone is shown, using the DIARY publish type; onHiddenChanged
        // later posts CARD instead.
        EventBus.getDefault().post(EventBusItems.HzoneShow(true, MainBottomBar.publish.DIARY))
        rpView.setPV_NAME(ClassName)
    }


    override fun initListener() {
        iv_drag_down.setOnClickListener {
            trackClick("popClick")
            showPopup()
        }

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {
                dismissPopup()
                // Keeps the popup's title in step with the newly selected page, falling back to an
                // empty string when the adapter or title is null.
                popupAdapter?.setTitle(viewPagerAdapter?.getPageTitle(i)?.toString() ?: "")
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })


        iv_bane.setOnClickListener {
            trackClick("OwnerCircleAdClick")
            // Banner action by coupon type: 1 shows the floating red packet, 2 opens the company
            // list and 3 opens advert_url; any other type, or no coupon, does nothing beyond
            // tracking.
            when (firstData?.coupon?.type) {
                1 -> showFloatingRedPacket()
                2 -> ActivityUtil.nextByFragment(this, CompanyListActivity::class.java)
                3 -> JumpUtils.jump(firstData?.coupon?.advert_url, 0, 0, true,
                        false,
                        false,
                        true,
                        activity)
            }
        }


        rcv_article_list.setOnItemClickListener { parent, _, position, _ ->
            trackClick("click$position")
            val programaNotice = parent.adapter.getItem(position) as OwnerCircleRecommendBean
            val bundle = Bundle()
            // jump_type 1 and 11 both go through JumpUtils and differ only in the second argument
            // (0 or 3). Type 2 opens the image list with album_id, type 13 opens diary detail with
            // card_id, and any other type is only tracked.
            when (programaNotice.jump_type) {
                1 -> //类型是H5
                    JumpUtils.jump(programaNotice.jump_url, 0,
                            programaNotice.id.toInt(), true, false, false, true,
                            activity)
                2 -> {
                    // 图集推荐
                    bundle.putString("album_id", programaNotice.id)
                    ActivityUtil.nextByFragment(this, DecorateImgListActivity::class.java, bundle, false)
                }

                11 -> JumpUtils.jump(programaNotice.jump_url, 3,
                        programaNotice.id.toInt(), true, false, false, true,
                        activity)
                13 -> {
                    bundle.putString("card_id", programaNotice.id)
                    ActivityUtil.nextByFragment(this, DiaryDetailActivityV2::class.java, bundle, false)
                }
            }
        }

        ibDiscountBooking.setOnClickListener {
            trackClick("discount_booking")
            val bundle = Bundle()
            bundle.putString("order_source_name", "liuzhe_small_ad")
            ActivityUtil.next(activity!!, CompanyListActivity::class.java, bundle, -1)
        }

        // After a horizontal scroll finishes, snaps the scroll view so the first visible
        // recommendation item sits at a tidy position.
        scrollview.setMChangeListener(object : ScrollChangeListener {
            private val screenWidth = resources.displayMetrics.widthPixels
            private val quarterWidth = screenWidth / 4
            private val density = resources.displayMetrics.density

            private var isScrollingRight = false

            override fun onScrolled(scrollView: ViewGroup?, l: Int, t: Int, oldl: Int, oldt: Int) {
                // Direction comes from comparing the new and old horizontal offsets; only the last
                // scroll event before the finish counts.
                isScrollingRight = l > oldl //是否正在向右滑动
            }

            override fun onScrollFinished(isFinished: Boolean) {
                if (!isFinished) return
                var visibleItemView: View? = null
                val child = Rect()
                val g_Child = Rect()
                scrollview.getHitRect(child)
                // getLocalVisibleRect overwrites child with each item's own visible rect and
                // returns true once any part of the item is visible, so the first such child is
                // taken.
                for (i in 0 until rcv_article_list.childCount) {
                    val itemView = rcv_article_list.getChildAt(i)
                    if (itemView.getLocalVisibleRect(child)) {
                        visibleItemView = itemView
                        break
                    }
                }
                val visibleItemWidth = visibleItemView?.width ?: 0

                visibleItemView?.getGlobalVisibleRect(g_Child)
                // 根据首个可见item的位置与滑动方向决定停放位置
                val loadInItemW = visibleItemWidth - g_Child.right
                // Only the first branch gives false: loadInItemW in the range RangeUtils.between
                // builds from a quarter of the width up to the width, while scrolling right. Every
                // other case auto-scrolls.
                var isAutoScroll: Boolean = when {
                    RangeUtils.between(visibleItemWidth / 4, visibleItemWidth).contains(loadInItemW)
                            && isScrollingRight -> false
                    visibleItemWidth / 4 <= g_Child.right && g_Child.right <= visibleItemWidth
                            && !isScrollingRight -> true
                    else -> true
                }
                // Example with a 400 px item and g_Child.right of 100: loadInItemW is 300, inside
                // 100..400. Scrolling right scrolls to the item's x + 400; otherwise, at density
                // 3, it scrolls to the item's x - 45.
                val ret = if (isAutoScroll) {
                    (visibleItemView?.x?.toInt()!! - 15 * density).toInt() //滚动容器停放在item处距离屏幕15dp
                } else {
                    visibleItemView?.x?.toInt()!! + visibleItemView!!.width
                }
                scrollview.smoothScrollTo(ret, 0)
            }
        })
    }

    override fun loadData() {
        // Records a zero-length entry with equal start and end times under the OwnerCircleFragment
        // key with the "5500" suffix.
        StatisticsManager.getInstance().record(System.currentTimeMillis(), System.currentTimeMillis(),
                OwnerCircleFragment::class.java.simpleName + "5500")

        // The presenter is created here, so refreshFirstData calls made before this point do
        // nothing.
        presenter = OwnerCirclePresenter(this, data_loading_layout)
        smartRefreshLayout.c(false)
        smartRefreshLayout.d(false)


        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Debounce: a second selection 80 ms after an accepted one is dropped, and
                // lastSwitchTime moves only when a selection is accepted.
                if (System.currentTimeMillis() - lastSwitchTime <= 100) {
                    return
                }
                lastSwitchTime = System.currentTimeMillis()
                viewPagerAdapter?.currentFragment?.let { fragment->
                    StatisticsManager.getInstance().record(System.currentTimeMillis(),
                            System.currentTimeMillis(), when(fragment){
                        is OwnerCircleFragment -> OwnerCircleFragment::class.java.simpleName + "5500"
                        is DiaryListFragment -> DiaryListFragment::class.java.simpleName
                        is OwnerCircleOtherFragment -> OwnerCircleOtherFragment::class.java.simpleName
                        else -> ""
                    })
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // 刷新
        smartRefreshLayout.setOnRefreshListener(OnRefreshListener {
            // A refresh asks the current page to fetch from the start (true); pages of other types
            // are not asked to do anything.
            viewPagerAdapter?.currentFragment?.let { fragment->
                when(fragment){
                    is OwnerCircleFragment -> fragment.fetchData(true)
                    is DiaryListFragment -> fragment.fetchData(true)
                    is OwnerCircleOtherFragment -> fragment.fetchData(true)
                }
            }
        })

        smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // Load-more uses the same dispatch with false, so the current page appends instead of
            // reloading.
            viewPagerAdapter?.currentFragment?.let { fragment->
                when(fragment){
                    is OwnerCircleFragment -> fragment.fetchData(false)
                    is DiaryListFragment -> fragment.fetchData(false)
                    is OwnerCircleOtherFragment -> fragment.fetchData(false)
                }
            }
        })

        // The first load starts only after every listener above is attached.
        refreshFirstData()
    }

    /**
     * Public entry point, also used by the Refresh event and by visibility changes.
     */
    fun refreshFirstData() {
        presenter?.loadFirstData(true)
    }

    // Nothing is loaded before loadData has made the presenter.
    private fun reloadData() {
        refreshFirstData()
    }

    // The message button's red point, with the unread count.
    private fun updateRedPoint(show: Boolean, count: String) {
        // count must parse as an Int; the point is hidden whenever show is false, whatever the
        // count.
        common_action_bar.setRedPoint(if (show) View.VISIBLE else View.GONE, count.toInt())
    }

    override fun onFirstDataLoaded(bean: OwnerCircleFirstData?) {
        // Results can arrive after the activity is finishing or the fragment is detached, and in
        // that case no view is touched.
        if (activity == null || activity!!.isFinishing || isDetached) {
            return
        }
        firstData = bean
        ImageUtils.load(iv_bane, bean?.coupon?.packet_pic, null, null, "")

        // The nav list is given to the pager adapter before tab_layout is bound to the pager and
        // reset to tab 0.
        viewPagerAdapter?.navList = bean?.nav_configure ?: ArrayList()

        rcv_article_list.setAdapter(EditionSelectionAdapter(activity!!, bean?.edition_selection ?: ArrayList()))
        tab_layout.setViewPager(viewpager)
        tab_layout.currentTab = 0
        // The ad dialog opens only while the fragment is visible and user-visible. dialog_type "1"
        // opens the last-browse dialog and "2" opens the H5 market page with the picture and link
        // (empty when absent); other values show nothing. Each qualifying load shows it again.
        if (bean?.alert_Advertisement != null && !activity!!.isFinishing && isVisible && userVisibleHint) {
            val dialogType = bean.alert_Advertisement?.dialog_type
            if (dialogType == "1") {
                LastTimeBrowseDialogActivity.show(activity!!, bean.alert_Advertisement!!)
            } else if (dialogType == "2") {
                H5MarketActivity.show(activity!!, bean.alert_Advertisement?.apply_recommend_dialog_pic ?: "",
                        bean.alert_Advertisement?.dialog_link_url ?: "")
            }
        }
        // Runs after firstData is assigned, because refreshRedPacket reads firstData.coupon to set
        // banner visibility.
        refreshRedPacket()
    }

    /**
     * Recommendation, error and message callbacks from the presenter cause no change on this
     * screen.
     */
    override fun onRecommendLoaded(isRefresh: Boolean, data: List<OwnerCircleRecommendHomeBean>?) {

    }

    override fun onShowError(message: String?) {

    }

    override fun onShowMessage(message: String?) {

    }

    /**
     * The popup is built once and then reused, so its grid keeps the nav list that was current
     * when it was first opened.
     */
    fun showPopup() {
        if (viewPagerAdapter == null) {
            return
        }

        // 创建
        if (popupWindow == null) {
            // Full-screen popup; togglePopup later sets its height and position.
            popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val layout = LayoutInflater.from(activity).inflate(
                    R.layout.popup_friend_material, null)

            if (layout != null) {

                val img_close = layout
                        .findViewById<ImageView>(R.id.img_close)
                img_close
                        ?.setOnClickListener(object : MyOnClickListener(ClassName, "Cardclosepop") {
                            override fun myOnClick(v: View) {
                                popupWindow?.dismiss()
                            }
                        })

                val rl_1 = layout
                        .findViewById<RelativeLayout>(R.id.rl_1)
                rl_1?.setOnClickListener(object : MyOnClickListener(ClassName, "Cardclosepop") {
                    override fun myOnClick(v: View) {
                        dismissPopup()
                    }
                })

                val gvDropDown = layout
                        .findViewById<View>(R.id.grid_view_drop_down) as GridView
                val ods = viewPagerAdapter?.navList ?: ArrayList()
                setupPopupGrid(gvDropDown, ods)

            }
            popupWindow?.setContentView(layout)
            popupWindow?.isOutsideTouchable = false
            // Every way of dismissing the popup rotates the drag-down arrow back.
            popupWindow?.setOnDismissListener {
                ViewAnimUtils.rotate(iv_drag_down, false, 180)
            }
        }

        //收起 上方导航条
        appbar.setExpanded(false)

        //显示 popup
        val rect = Rect()
        rl_content.getGlobalVisibleRect(rect)
        // If rl_content's top is within 10 px of the action bar's bottom, the app bar is already
        // collapsed and the popup toggles at once. Otherwise, for example with a top of 200 and a
        // bar height of 150, the 50 px gap leads to a 300 ms delay so the collapse started above
        // can move rl_content first.
        if (rect.top - common_action_bar.height <= 10) {
            handler.postDelayed(toggleRunnable, 0L)
        } else {
            handler.postDelayed(toggleRunnable, 300L)
        }

    }

    private fun setupPopupGrid(gvDropDown: GridView, ods: List<OwnerCircleNav>) {
        // Each call creates a new adapter, replacing the one onPageSelected updates.
        popupAdapter = OwnerCirclePopupAdapter(activity)
        popupAdapter?.setData(ods)
        popupAdapter?.apply {
            //初始化 标题title
            val title = viewPagerAdapter?.getPageTitle(viewpager.currentItem)?.toString() ?: ""
            setTitle(title)
        }

        gvDropDown.adapter = popupAdapter
        gvDropDown.setOnItemClickListener { _, _, position, _ ->
            val ret = popupAdapter?.getItem(position)
            val adapter = viewPagerAdapter
            // Entries the pager has a tab for switch tabs by matching custom_title. The last match
            // wins, and with no match tab 0 is chosen; for example, titles [A, B, A] and a pick of
            // A give tab 2.
            if (ret != null && adapter != null && adapter.hasTab(ret.type)) {
                popupAdapter?.setSelected(position)
                //刷新tab
                var posToTab = 0
                adapter.run {
                    tabList?.let { tabs ->
                        tabs.forEachIndexed { index, nav ->
                            posToTab = if (ret.custom_title == nav.custom_title) index else posToTab
                        }
                    }
                }
                tab_layout.currentTab = posToTab

                val tipTag = "OwnerCircleNavClick"
                trackEvent(
                        tipTag, mapOf(
                        "name" to ret.custom_title,
                        "type" to ret.type.toString())
                )

            } else {
                // Type 3 returns to MainActivity with go_home 3. Any other entry without a tab
                // opens custom_url, where a null or empty id becomes "0" and so 0.
                if (ret != null && ret.type == 3) {
                    //跳转到首页
                    trackClick("DecorateBeautifulClick")
                    ActivityUtil.nextByFragment(
                            this, MainActivity::class.java,
                            Bundle().apply { putInt("go_home", 3) },
                            -1
                    )
                } else {
                    //H5
                    trackClick("H5Click")
                    JumpUtils.jump(
                            ret?.custom_url,
                            0,
                            (ret?.id ?: "").ifEmpty { "0" }.toInt(),
                            true, false, false, true,
                            activity)
                }
            }

            // The popup closes after every grid click, whichever branch ran.
            dismissPopup()
        }
    }


    override fun onDestroy() {
        // A toggle still pending from showPopup is cancelled so it cannot touch views after
        // destruction.
        handler.removeCallbacks(toggleRunnable)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 隐藏popup
     */
    private fun dismissPopup() {
        // Does nothing if the popup was never created or is not showing.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    private fun togglePopup() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            ViewAnimUtils.rotate(iv_drag_down, false, 180)
            dismissPopup()
        } else {
            // On API 24 exactly, the popup height is set to the screen height minus rl_content's
            // top (1920 - 300 = 1620) and it is shown below rl_content without rotating the arrow.
            // Other versions rotate the arrow and offset the popup upward by rl_content's height
            // so it covers that view. If the popup was never created, nothing is shown.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val rect = Rect()
                rl_content.getGlobalVisibleRect(rect)
                val height = rl_content.resources.displayMetrics.heightPixels - rect.top
                popupWindow?.height = height
                popupWindow?.apply {
                    showAsDropDown(rl_content)
                }
            } else {
                ViewAnimUtils.rotate(iv_drag_down, true, 180)
                popupWindow?.apply {
                    showAsDropDown(rl_content, 0, -rl_content.height)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Posts the zone's visibility as the inverse of hidden, with the CARD type, before the
        // base class handles the change.
        EventBus.getDefault().post(EventBusItems.HzoneShow(!hidden, MainBottomBar.publish.CARD))
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Coming back into view refreshes red-packet state and restores the white status bar.
            refreshRedPacket()
            setStatusBarColor(R.color.white)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(R.color.white)
    }

    // 悬浮红包相关
    // 显示浮动红包
    fun showFloatingRedPacket() {
        // Skips binding while the activity is finishing or the fragment is hidden or detached.
        if (activity!!.isFinishing || isHidden || isDetached ) {
            return
        }
        rpView?.bindRedPackage(RedPacketManager.getInstance().redPackage, null, this)
    }

    private fun refreshRedPacket() {
        val rp = RedPacketManager.getInstance().redPackage
        // Bind the cached packet first so the view has content before start() reports back.
        if (rpView != null) rpView.bindRedPackage(rp, null, this)

        // Failure and error are handled the same way. After marking the packet failed, if rpView
        // is not visible the booking button is hidden on special devices and set up and shown on
        // all others.
        RedPacketHelper.with(activity)
                .setCallback(object : RedPacketHelper.RedPacketCallback {
                    override fun onRedPacketFailed(bean: RedPacketBean?) {
                        if (rpView != null) rpView.setRedPacketFailed(bean)
                        if (rpView.visibility != View.VISIBLE) {
                            if (DeviceUtils.isSpecialDevice) {
                                ibDiscountBooking.visibility = View.GONE
                            } else {
                                RedPacketHelper.setupBookingButton(ibDiscountBooking)
                                ibDiscountBooking.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onRedPacketError(bean: RedPacketBean?) {
                        if (rpView != null) rpView.setRedPacketFailed(bean)
                        if (rpView.visibility != View.VISIBLE) {
                            if (DeviceUtils.isSpecialDevice) {
                                ibDiscountBooking.visibility = View.GONE
                            } else {
                                RedPacketHelper.setupBookingButton(ibDiscountBooking)
                                ibDiscountBooking.visibility = View.VISIBLE
                            }
                        }
                    }
                }).start()

        val redPacket = firstData?.coupon

        if (redPacket != null) {
            // The banner is hidden for a type 1 coupon when there is no cached packet or its
            // is_rec is not 1, and shown in every other case; without a coupon its visibility is
            // left as it was.
            if (redPacket.type == 1 && (rp == null || rp.is_rec != 1)) {
                iv_bane.visibility = View.GONE
            } else {
                iv_bane.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Ends both the refresh and the load-more indicator whichever was active, then sets the
     * no-more-data flag.
     */
    fun finishRefreshing(noMoreData: Boolean) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.setNoMoreData(noMoreData)
    }

    // 消息Msg
    @Subscribe
    fun onEventRefreshRedPoint(event: EventBusItems.RefreshUnRedPoint) {
        // Any positive unread count shows the red point with that count; zero or less hides it.
        common_action_bar.setRedPoint(if (event.count > 0) View.VISIBLE else View.GONE, event.count)
    }

    @Subscribe
    fun onEventRefresh(event: EventBusItems.Refresh) {
        refreshFirstData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10009 is passed on to rpView; other results reach only the base class.
        if (requestCode == 10009) {
            rpView.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // The popup is closed before the views it is anchored to are destroyed.
        dismissPopup()
        super.onDestroyView()
    }
}
