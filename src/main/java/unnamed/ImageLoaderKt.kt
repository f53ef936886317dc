/*
 * Extension functions that load a URL or drawable resource into a nullable ImageView through
 * GlideApp, scoped to the given Context, Activity, FragmentActivity, Fragment or View. Each entry
 * point returns quietly when the host or the view is null. Otherwise it builds the request from
 * GlideApp.with(host) and passes it to applyUrlRequest or applyResourceRequest, which apply
 * ImageOptions through applyOptions and then call into(). For URLs with options, the width and
 * height are appended to the URL as a query suffix before loading. Any exception thrown while
 * building or starting a request is caught and discarded, leaving the view as it was.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The Context, FragmentActivity and View overloads default to ImageOptions.defaultOptions. The
 * Activity and Fragment overloads require options, and null there means a plain load without
 * placeholder or size suffix.
 */
fun ImageView?.loadUrl(context: Context?, url: String?, options: ImageOptions? = ImageOptions.defaultOptions): Unit{
    context?.also {
        // This returns from the whole function, not just the also block, so a null ImageView with
        // a non-null host does nothing.
        if (this == null) return@loadUrl
        try{
            val request = GlideApp.with(it)
            applyUrlRequest(request, url, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadResource(context: Context?, @DrawableRes resId: Int, options: ImageOptions?): Unit{
    context?.also {
        if (this == null) return@loadResource
        try{
            val request = GlideApp.with(it)
            applyResourceRequest(request, resId, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadUrl(activity: Activity?, url: String?, options: ImageOptions?): Unit{
    activity?.also {
        if (this == null) return@loadUrl
        try{
            val request = GlideApp.with(it)
            applyUrlRequest(request, url, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadResource(activity: Activity?, @DrawableRes resId: Int, options: ImageOptions?): Unit{
    activity?.also {
        if (this == null) return@loadResource
        try{
            val request = GlideApp.with(it)
            applyResourceRequest(request, resId, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadUrl(activity: FragmentActivity?, url: String?, options: ImageOptions? = ImageOptions.defaultOptions): Unit{
    activity?.also {
        if (this == null) return@loadUrl
        try{
            val request = GlideApp.with(it)
            applyUrlRequest(request, url, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadResource(activity: FragmentActivity?, @DrawableRes resId: Int, options: ImageOptions?): Unit{
    activity?.also {
        if (this == null) return@loadResource
        try{
            val request = GlideApp.with(it)
            applyResourceRequest(request, resId, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadUrl(fragment: Fragment?, url: String?, options: ImageOptions?): Unit{
    fragment?.also {
        if (this == null) return@loadUrl
        try{
            val request = GlideApp.with(it)
            applyUrlRequest(request, url, this, options)
        }catch (ignored: Exception){}
    }
}

fun ImageView?.loadUrl(view: View?, url: String?, options: ImageOptions? = ImageOptions.defaultOptions): Unit{
    view?.also {
        if (this == null) return@loadUrl
        try{
            val request = GlideApp.with(it)
            applyUrlRequest(request, url, this, options)
        }catch (ignored: Exception){}
    }
}

/**
 * Cancels any load Glide has pending for this view and releases its resource, using the same
 * View-scoped request manager as the View overload of loadUrl.
 */
fun ImageView?.clear(view: View?): Unit{
    view?.also {
        if (this == null) return@clear
        try{
            GlideApp.with(it).clear(this)
        }catch (ignored: Exception){}
    }
}

private fun applyResourceRequest(request: GlideRequests, @DrawableRes resId: Int, imageView: ImageView, imageOptions: ImageOptions?): Unit{
    val requestBuilder = request.load(resId)
    imageOptions?.also {
        applyOptions(requestBuilder, it)
    }
    // Resource loads never receive a size suffix, so width and height in the options play no part
    // here.
    requestBuilder.into(imageView)
}

private fun applyUrlRequest(request: GlideRequests, url: String?, imageView: ImageView, imageOptions: ImageOptions?): Unit{
    var requestBuilder: GlideRequest<Drawable>
    // Without options the URL is loaded unchanged and no placeholder is set.
    when(imageOptions){
        null -> {
            requestBuilder = request.load(url)
        }
        else -> {
            val sb = StringBuilder(url ?: "")
            // Width and height both positive selects the size form, and width alone selects the
            // width form; a height with no width adds nothing. For example, url a.jpg with width
            // 100 and height 0 loads a.jpg?imageView2/2/w/100.
            when{
                imageOptions.width > 0 && imageOptions.height > 0 -> {
                    sb.append(ImageOptions.buildSizeParam(imageOptions.width, imageOptions.height))
                }
                imageOptions.width > 0 -> {
                    sb.append(ImageOptions.buildWidthParam(imageOptions.width))
                }
            }
            requestBuilder = request.load(sb.toString())
            applyOptions(requestBuilder, imageOptions)
        }
    }
    requestBuilder.into(imageView)
}

/**
 * The builder calls below discard their return values and rely on changing request itself; the
 * annotation silences the lint warning about unused results.
 */
@SuppressLint("CheckResult")
fun applyOptions(request: GlideRequest<Drawable>, options: ImageOptions){
    // 1: RGB_565, 2: ARGB_8888
    if (options.format == 1){
        request.format(DecodeFormat.PREFER_RGB_565)
    }else if (options.format == 2){
        request.format(DecodeFormat.PREFER_ARGB_8888)
    }
    if (options.placeholderRes > 0) {
        request.placeholder(options.placeholderRes)
    }
    // 1: 全部缓存, 2: 不缓存
    if (options.diskCacheStrategy == 1) {
        request.diskCacheStrategy(DiskCacheStrategy.ALL)
    } else if (options.diskCacheStrategy == 2) {
        request.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    request.crossFade(options.crossFade)
    // Both callbacks return false, so Glide still handles the outcome itself by setting the image
    // or error placeholder on the target. The Boolean returned by the options listener is ignored.
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            options.listener?.onLoadFailed()
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // A GIF is started and limited to one loop only when asGif is set and the decoded
            // resource really is a GifDrawable; other drawables pass straight to the listener.
            if (options.asGif && resource is GifDrawable) {
                resource.start()
                resource.setLoopCount(1)
            }
            options.listener?.onResourceReady(resource)
            return false
        }
    })
}
