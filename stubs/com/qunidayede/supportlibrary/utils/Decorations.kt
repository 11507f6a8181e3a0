// Stand-in for the support library's list decorations: a drawable divider, and spacing between items on a colour.
package com.qunidayede.supportlibrary.utils

import android.content.Context
import android.graphics.*
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.*

class DividerDecoration(context: Context, orientation: Int, drawable: Drawable) : DividerItemDecoration(context, orientation) {
    init {
        setDrawable(drawable)
    }
}

class GridItemDecoration(val builder: Builder) : RecyclerView.ItemDecoration() {
    class Builder(val context: Context) {
        var color = 0
        var horizontalSpace = 0
        var verticalSpace = 0
        var drawTopEdge = true
        var drawBottomEdge = true
        var drawLastLine = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = with(builder) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position == 0 && drawTopEdge) verticalSpace else 0, horizontalSpace,
            if (position == state.itemCount - 1 && !drawBottomEdge && !drawLastLine) 0 else verticalSpace)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = c.drawColor(builder.color)
}
