/*
 * Shows a company's photo album as a pull-to-refresh list with two images per row, and opens an
 * image viewer when a photo is tapped. onViewCreated builds the adapter and list, then asks the
 * presenter for page 1. Results come back through onAlbumLoaded or showError. A page-1 result
 * replaces the adapter's items and any later page is appended. albumPage keeps the last page info
 * so that load-more can work out which page to ask for next. The adapter is lateinit, so it must
 * be created in onViewCreated before any result arrives.
 */
package com.cylerio.zxsq.ui.activity.company

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.cylerio.api.bean.company.CompanyAlbum
import com.cylerio.api.bean.company.ListItem
import com.cylerio.api.bean.company.Page
import com.cylerio.zxsq.R
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity
import com.cylerio.zxsq.ui.fragment.base.BaseListFragment
import com.cylerio.zxsq.utils.ActivityUtil
import com.cylerio.zxsq.utils.DensityUtil
import com.cylerio.zxsq.utils.ImageLoaderOptions
import com.cylerio.zxsq.utils.pushutil.Cv2Util
import com.cylerio.zxsq.widget.XListView

import com.nostra13.universalimageloader.core.ImageLoader

import kotlinx.android.synthetic.main.fragment_album_company.*

import unnamed.AlbumPresenter
import unnamed.AlbumPresenterImpl
import unnamed.AlbumView

class AlbumFragment() : BaseListFragment(), AlbumView {
    private var presenter: AlbumPresenter? = null
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * These defaults stay in place when the no-argument constructor is used, and they are passed
     * to loadAlbum unchanged.
     */
    private var companyId: Int = -1
    private var albumType: Int = 0
    /**
     * Null until the first result arrives, then replaced by each result's page info.
     */
    private var albumPage: Page? = null


    constructor(companyId: Int, albumType: Int) : this() {
        this.companyId = companyId
        this.albumType = albumType
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_company, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        albumAdapter = AlbumAdapter()
        fragment_xlistview.setSelector(R.color.transparent)
        fragment_xlistview.setPullRefreshEnable(true)
        // Load-more stays off until a result shows that more pages exist.
        fragment_xlistview.setPullLoadEnable(false)
        fragment_xlistview.adapter = albumAdapter
        // A transparent divider with a 10dp height leaves a gap between rows without drawing a
        // line.
        fragment_xlistview.divider = ColorDrawable(0)
        fragment_xlistview.dividerHeight = DensityUtil.dip2px(view.context, 10f)
        fragment_xlistview.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                requestFirstPage()
            }

            override fun onLoadMore() {
                requestNextPage()
            }
        })
        presenter = AlbumPresenterImpl(this)
        // The first request always asks for page 1, and the loading view is shown while it runs.
        presenter?.loadAlbum(companyId, albumType, 0, 1)

        fragment_data_load_layout?.showDataLoading()

    }

    private fun requestFirstPage() {
        presenter?.loadAlbum(companyId, albumType, 0, 1)
    }

    /**
     * Example: currPage "2" with no nextPage asks for page 3, and with no page info at all it asks
     * for page 2.
     */
    private fun requestNextPage() {
        // Falls back to the page after the current one when no next page is given
        presenter?.loadAlbum(companyId, albumType, 0, albumPage?.nextPage?.toIntOrNull()
                ?: ((albumPage?.currPage?.toIntOrNull() ?: 1) + 1))
    }


    override fun onAlbumLoaded(album: CompanyAlbum?) {
        // Views are only touched while the host activity exists and is not finishing.
        if (activity != null && !activity!!.isFinishing) {
            // pageCount is compared as a string, so only the exact text "0" shows the empty view.
            if (album?.page?.pageCount == "0") {
                fragment_data_load_layout?.showDataEmptyView()
            } else {
                fragment_data_load_layout?.showDataLoadSuccess()
            }
            albumPage = album?.page
            // Page "1" means a refresh or first load, so the list is replaced; any other page is
            // added to the end.
            if (album?.page?.currPage == "1") {
                fragment_xlistview?.stopRefresh()
                // The list from the result is stored as it is, and later appends add to that same
                // list.
                albumAdapter.setItems(album?.list ?: ArrayList<ListItem>())
            } else {
                fragment_xlistview?.stopLoadMore()
                albumAdapter.appendItems(album?.list)
            }
            // Example: currPage "2" and pageCount "3" turn load-more on. If either value does not
            // parse, it counts as 0, so 0 < 0 turns it off.
            fragment_xlistview?.setPullLoadEnable(
                    (album?.page?.currPage?.toIntOrNull() ?: 0) < (album?.page?.pageCount?.toIntOrNull() ?: 0))
        }
    }

    /**
     * Both spinners are stopped because either a refresh or a load-more may have started the
     * failed request.
     */
    override fun showError(msg: String) {
        fragment_data_load_layout?.showDataLoadFailed(msg)
        fragment_xlistview?.stopRefresh()
        fragment_xlistview?.stopLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    internal inner class AlbumAdapter : BaseAdapter() {
        private var items: MutableList<ListItem>? = null


        fun getItems(): MutableList<ListItem>? {
            return items
        }

        fun setItems(value: MutableList<ListItem>?) {
            this.items = value
            notifyDataSetChanged()
        }

        /**
         * If no list was set yet, the safe call drops the new items, but the list is still told to
         * redraw.
         */
        fun appendItems(value: MutableList<ListItem>?) {
            if (value != null) {
                this.items?.addAll(value)
                notifyDataSetChanged()
            }
        }

        fun getItemAt(position: Int): ListItem? {
            // Throws if no list is set or the index is out of range. getView only asks for an
            // index at or above the size when that index is below the size.
            return items!![position]
        }

        override fun getItem(position: Int): Any? {
            return getItemAt(position)
        }

        // Each row shows two album items
        override fun getCount(): Int {
            // Rounds up so an odd last item gets its own row. Example: 5 items give 3 rows, and
            // the last row holds one item.
            return items.let {
                if (it == null) {
                    0
                } else {
                    if (it.size % 2 == 0) {
                        it.size / 2
                    } else {
                        it.size / 2 + 1
                    }
                }
            }
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are reused, so the second cell's visibility is set in both branches below.
            val v = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_commpany_album, parent, false)
            val item1 = getItemAt(position * 2)
            ImageLoader.getInstance().displayImage(item1?.url ?: "", v.findViewById<View>(R.id.img1) as ImageView?, ImageLoaderOptions.optionsDefaultEmptyPhoto)
            (v.findViewById<View>(R.id.title1) as TextView).text = item1?.name
            // Example: with 5 items, row 2 needs index 5, which is not below 5, so its second cell
            // is hidden. INVISIBLE keeps its space in the layout.
            if (position * 2 + 1 < (items?.size ?: 0)) {
                val item2 = getItemAt(position * 2 + 1)
                ((v.findViewById<View>(R.id.img2) as ImageView).parent as View).visibility = View.VISIBLE
                ImageLoader.getInstance().displayImage(item2?.url ?: "", v.findViewById<View>(R.id.img2) as ImageView?, ImageLoaderOptions.optionsDefaultEmptyPhoto)
                (v.findViewById<View>(R.id.title2) as TextView).text = item2?.name
            } else {
                ((v.findViewById<View>(R.id.img2) as ImageView).parent as View).visibility = View.INVISIBLE
            }
            (v.findViewById<View>(R.id.img1) as ImageView).setOnClickListener {
                // The host activity must be a CompanyAlbumActivity, or this cast throws.
                Cv2Util.getCvUtil().cvPush((activity as CompanyAlbumActivity).pageName, "ClickImage")
                // The viewer reads the urls under "image_urls" and the one to show under "position".
                val urls = ArrayList<String>(getItems()?.map { item -> item.url ?: "" } ?: emptyList())
                val bundle = Bundle()
                bundle.putStringArrayList("image_urls", urls)
                // Null urls were mapped to empty strings so that item indexes and url indexes stay
                // aligned. Example: the left image of row 3 opens url 6.
                bundle.putInt("position", position * 2)
                ActivityUtil.nextByFragment(this@AlbumFragment, ImageSimpleBrowseActivity::class.java, bundle, -1)
            }

            (v.findViewById<View>(R.id.img2) as ImageView).setOnClickListener {
                Cv2Util.getCvUtil().cvPush((activity as CompanyAlbumActivity).pageName, "ClickImage")
                // The viewer reads the urls under "image_urls" and the one to show under "position".
                val urls = ArrayList<String>(getItems()?.map { item -> item.url ?: "" } ?: emptyList())
                val bundle = Bundle()
                bundle.putStringArrayList("image_urls", urls)
                // The right image of a row maps to the odd index, for example url 7 for row 3.
                bundle.putInt("position", position * 2 + 1)
                ActivityUtil.nextByFragment(this@AlbumFragment, ImageSimpleBrowseActivity::class.java, bundle, -1)
            }
            return v
        }
    }


}
