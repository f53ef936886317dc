/*
 * An immutable set of image-loading settings built through the nested Builder, plus Glide cache
 * helpers and the URL size suffixes used when loading. A caller chains Builder setters and calls
 * build(), and the ImageOptions constructor copies each Builder value once into read-only
 * properties. Later Builder changes therefore do not affect an options object already built. The
 * companion supplies two shared presets, helpers for clearing the memory and disk caches, and
 * builders for the width or size query suffix. The disk cache is cleared on an AsyncTask worker
 * thread.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.util.ArrayMap
import android.view.View

import com.bumptech.glide.Glide
import com.cylerio.zxsq.R
import com.cylerio.zxsq.ZxsqApplication

import java.io.File

class ImageOptions(builder: Builder) {
    /**
     * 加载失败和正在加载的占位资源,不需要则置为0
     */
    val placeholderRes: Int = builder.getPlaceholderRes()
    /**
     * 图片宽度
     */
    val width: Int = builder.getWidth()
    /**
     * 图片高度
     */
    val height: Int = builder.getHeight()
    /**
     * 缓存策略，1为全部缓存，2为不缓存
     */
    val diskCacheStrategy: Int = builder.getDiskCacheStrategy()
    /**
     * 加载监听事件
     */
    val listener: LoadListener? = builder.getListener()
    /**
     * 是否为gif，需为gif时设为true，否则请设为false
     */
    val asGif: Boolean = builder.isAsGif()
    /**
     * 淡入动画，需要时设为true
     */
    val crossFade: Boolean = builder.isCrossFade()
    /**
     * 加载图片质量，1为RGB_565，2为ARGB_8888
     */
    val format: Int = builder.getFormat()

    companion object {

        // Both presets are created once and shared, so every caller of defaultOptions gets the
        // same instance. The header preset sets width 100, so a header URL gains the suffix
        // ?imageView2/2/w/100.
        private val DEFAULT = Builder().setPlaceholderRes(R.drawable.bg_photo_default).build()
        private val DEFAULT_HEADER = Builder().setPlaceholderRes(R.drawable.ic_default_header).setWidth(100).build()

        /**
         * 默认使用图片占位显示图
         */
        val defaultOptions: ImageOptions
            get() = DEFAULT

        /**
         * 默认使用头像占位图
         */
        val defaultHeaderOptions: ImageOptions
            get() = DEFAULT_HEADER

        private val fragmentsByView = ArrayMap<View, Fragment>()

        /** 清除内存缓存, 必须在UI线程调用  */
        fun clearMemoryCache() {
            // Uses the application context rather than any Activity, so clearing affects the
            // app-wide Glide instance.
            Glide.get(ZxsqApplication.getInstance().application).clearMemory()
        }

        /**
         * 清除磁盘缓存，因为磁盘缓存会和同步，这里使用异步任务处理
         */
        fun clearDiskCache() {
            // Glide requires clearDiskCache to run off the main thread, hence the AsyncTask. The
            // call returns at once, before the cache is actually empty.
            val clearDiskCacheTask = ClearDiskCacheTask()
            clearDiskCacheTask.execute()
        }

        /**
         * 获取磁盘缓存路径
         */
        fun getDiskCacheDirectory(): File? {
            // Returns Glide's default photo cache directory for the application, which may be null
            // when no cache directory is available.
            var cacheDir = Glide.getPhotoCacheDir(ZxsqApplication.getInstance().application)
            return cacheDir
        }

        /**
         * 使用HTTP请求时进行设置宽度
         * @param width
         */
        fun buildWidthParam(width: Int): String {
            // The suffix starts with ?, so it is meant for URLs without a query. For width 300 it
            // yields ?imageView2/2/w/300.
            return "?imageView2/2/w/$width"
        }

        fun buildSizeParam(width: Int, height: Int): String {
            // Differs from the width suffix in its first number and the added height; 200 by 150
            // gives ?imageView2/1/w/200/h/150.
            return "?imageView2/1/w/$width/h/$height"
        }
    }

    /**
     * 清除磁盘缓存异步任务，因为磁盘缓存会和同步，这里使用异步任务处理
     */
    class ClearDiskCacheTask internal constructor() : AsyncTask<Any, Any, Any>() {

        override fun doInBackground(vararg params: Any?): Any? {
            // Runs on the AsyncTask worker thread and returns null, since no result or progress is
            // published.
            Glide.get(ZxsqApplication.getInstance().application).clearDiskCache()
            return null
        }

    }

    /** 图片加载监听  */
    interface LoadListener {
        /**
         * 监听图片加载成功，失败，有助于在加载完成后动态调整大小
         * @param resource
         */
        fun onResourceReady(resource: Drawable?): Boolean

        /** 监听图片加载失败  */
        fun onLoadFailed(): Boolean
    }

    /**
     * builder 模式构造 options
     */
    class Builder {
        /**
         * Format starts at 1, so options that never set it decode as RGB_565 in applyOptions. The
         * zero placeholder and zero strategy make applyOptions skip those two settings.
         */
        private var placeholderRes: Int = 0
        private var width: Int = 0
        private var height: Int = 0
        private var diskCacheStrategy: Int = 0
        private var listener: LoadListener? = null
        private var asGif: Boolean = false
        private var crossFade: Boolean = false
        private var format = 1

        /**
         * 占位显示的资源id
         */
        fun setPlaceholderRes(@DrawableRes placeholderRes: Int): Builder {
            this.placeholderRes = placeholderRes
            return this
        }

        /**
         * 图片的宽度
         */
        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * 图片的高度
         */
        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        /**
         * 缓存策略
         */
        fun setDiskCacheStrategy(diskCacheStrategy: Int): Builder {
            this.diskCacheStrategy = diskCacheStrategy
            return this
        }

        /**
         * 图片加载监听事件
         */
        fun setListener(listener: LoadListener): Builder {
            // Only a non-null listener can be set. Leaving it unset keeps null, and applyOptions
            // then calls nothing on load events.
            this.listener = listener
            return this
        }

        /**
         * 是否作为gif加载，当加载的url指定为gif才有有效
         */
        fun setAsGif(asGif: Boolean): Builder {
            this.asGif = asGif
            return this
        }

        /**
         * 动画开关
         */
        fun setCrossFade(crossFade: Boolean): Builder {
            this.crossFade = crossFade
            return this
        }

        /**
         * 加载图片质量，1为RGB_565，2为ARGB_8888
         */
        fun setFormat(format: Int): Builder {
            this.format = format
            return this
        }

        /**
         * 占位显示资源id
         */
        fun getPlaceholderRes(): Int {
            return placeholderRes
        }

        /**
         * 图片宽度
         */
        fun getWidth(): Int {
            return width
        }

        /**
         * 图片高度
         */
        fun getHeight(): Int {
            return height
        }

        /**
         * 缓存策略
         */
        fun getDiskCacheStrategy(): Int {
            return diskCacheStrategy
        }


        /**
         * 加载监听
         */
        fun getListener(): LoadListener? {
            return listener
        }

        /**
         * 是否为gif
         */
        fun isAsGif(): Boolean {
            return asGif
        }

        /**
         * 是否淡入动画
         */
        fun isCrossFade(): Boolean {
            return crossFade
        }

        /**
         * 图片质量
         */
        fun getFormat(): Int {
            return format
        }

        /**
         * 构造一个 Options
         */
        fun build(): ImageOptions {
            return ImageOptions(this)
        }
    }

}
