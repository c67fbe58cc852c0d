/*
 * Image loading for the picture picker, done through Glide. The plain load puts a URL straight
 * into an ImageView, and the folder, GIF and grid loads reuse it. The load with a callback decodes
 * to a Bitmap and sends it to the long-picture view when that view is visible, or to the ImageView
 * otherwise. It shows the picker's wait dialog when the load starts and hides it when the load
 * ends, whether the load worked or failed.
 */
package com.pelnetro.operation.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** How the picture picker (PictureSelector) shows pictures: through Glide, as the rest of the app does. */
object GlideEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** The picker shows a long picture in [longImageView] and hides [imageView]; [callback] shows its wait dialog meanwhile. */
    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // The wait dialog shows before the request starts, and the two overrides below close it.
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : BitmapImageViewTarget(imageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Super keeps the target's usual error handling, and the dialog is then hidden, so
                // a failed load does not leave it on screen.
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                // The target calls setResource with the decoded bitmap. When the long view is
                // visible the bitmap goes there, and the plain ImageView keeps whatever it showed.
                // A null bitmap or a hidden or absent long view falls back to the ImageView.
                if (resource != null && longImageView?.visibility == View.VISIBLE) {
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // cachedBitmap marks the bitmap as owned elsewhere, so the scaling view does
                    // not recycle a bitmap Glide still manages.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    super.setResource(resource)
                }
            }
        })
    }

    /**
     * Passing no callback means no wait dialog for this load.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) =
            loadImage(context, url, imageView, longImageView, null)

    /**
     * Folder covers, GIFs and grid thumbnails all go through the plain Glide load above.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)
}
