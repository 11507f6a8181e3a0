/*
 * Lays image children out in three columns of square cells, each a third of the width, loaded by
 * Glide and reporting its index when tapped.
 */
package com.solrifen.media.darkwebnewaw.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

class SquareGridView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var listener: ((Int) -> Unit)? = null

    fun setUrl(urls: List<String>) = urls.forEach { url ->
        val position = childCount
        addView(ImageView(context).apply { setOnClickListener { listener?.invoke(position) } })
        Glide.with(context).load(url).centerCrop().into(getChildAt(position) as ImageView)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec) / 3
        val cell = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(cell, cell)
        // For 4 images at width 900, cells are 300 and there are (4 + 2) / 3 = 2 rows, so the grid
        // measures 900 by 600.
        setMeasuredDimension(size * 3, size * ((childCount + 2) / 3))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = (r - l) / 3
        for (i in 0 until childCount) getChildAt(i).layout(i % 3 * size, i / 3 * size, i % 3 * size + size, i / 3 * size + size)
    }
}
