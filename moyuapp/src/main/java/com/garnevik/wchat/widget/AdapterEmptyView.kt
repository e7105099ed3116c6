/*
 * Shows an empty-state panel: the constructor inflates common_layout_empty into this LinearLayout,
 * and setEmptyBean copies an EmptyBean onto its image, tip text, title and button. Each text view
 * is hidden when its string is null or empty. A button tap goes through the companion's
 * dispatchEmptyClick, which calls the bean's listener if it has one.
 */
package com.garnevik.wchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.pelsalio.moyuapp.common.R
import com.garnevik.wchat.bean.loadsir.EmptyBean

class AdapterEmptyView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, inflate returns this LinearLayout itself, so lookups through
     * mRootView find the children added to this view.
     */
    private var mRootView: View = LayoutInflater.from(context).inflate(R.layout.common_layout_empty, this, true)

    fun setEmptyBean(emptyBean: EmptyBean) {
        mRootView.findViewById<ImageView>(R.id.img_no_data).let {
            it.setImageResource(emptyBean.imageRes)
        }

        mRootView.findViewById<TextView>(R.id.tv_tips).let {
            it.text = emptyBean.tips
            // A null or empty tips value sets the view to GONE, so it takes no space in the
            // layout.
            if (!emptyBean.tips.isNullOrEmpty()) {
                it.text = emptyBean.tips
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        mRootView.findViewById<TextView>(R.id.tv_title).let {
            if (!emptyBean.title.isNullOrEmpty()) {
                it.text = emptyBean.title
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE

            }
        }

    mRootView.findViewById<SuperTextView>(R.id.stv_btn).let {
        if (!emptyBean.buttonText.isNullOrEmpty()) {
            it.visibility = View.VISIBLE
            it.text = emptyBean.buttonText
            // Each call replaces the earlier listener, and the lambda captures this emptyBean, so
            // taps report to the bean set last.
            it.setOnClickListener(OnClickListener { v ->
                dispatchEmptyClick(
                    emptyBean,
                    v
                )
            })
        } else {
            it.visibility = View.GONE
        }
    }


}

        companion object {
            private fun dispatchEmptyClick(emptyBean: EmptyBean,view: View) {

                // When the listener is null, the tap does nothing.
                val stateClickListener = emptyBean.listener
                stateClickListener?.onClick()
            }
        }
    }
