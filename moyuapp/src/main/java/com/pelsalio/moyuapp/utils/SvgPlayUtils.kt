/*
 * Loads an SVGA animation from a remote URL and plays it in a given SVGAImageView. playAnimation
 * returns without doing anything on a null context, an empty url or a malformed URL. Otherwise it
 * applies the display style through CommonUtil and decodes asynchronously. On success it shows the
 * animation for a single loop; on the first decode error it tries once more through
 * rePlayAnimation, which plays the result without setting loops.
 */
package com.pelsalio.moyuapp.utils

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.JvmStatic

object SvgPlayUtils {
    @JvmStatic
    fun playAnimation(
        dynamicUrl: String,
        svgImageView: SVGAImageView,
        showWay: String,
        context: Context?
    ) {
        if (context == null) return
        if (TextUtils.isEmpty(dynamicUrl)) return
        CommonUtil.setGiftAnimationShowWay(showWay, svgImageView)
        // Captured by the callback so that a repeated onError on the same parse starts no second
        // retry; the retry's own onError does nothing, so each call leads to at most one retry.
        var isReplay = false
        val parser = SVGAParser(context)
        val url = try { URL(dynamicUrl) } catch (e: MalformedURLException) { return }
        parser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                svgImageView.loops = 1
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            override fun onError() {
                if (!isReplay) rePlayAnimation(dynamicUrl, svgImageView, context)
                isReplay = true
            }
        })
    }

    fun rePlayAnimation(dynamicUrl: String, svgImageView: SVGAImageView, context: Context?) {
        val parser = SVGAParser(context)
        parser.decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            override fun onError() {}
        })
    }
}
