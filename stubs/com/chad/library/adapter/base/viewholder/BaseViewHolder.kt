// Stand-in for the BaseQuickAdapter library's view holder and its view setters.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.*
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun getView(id: Int): View = itemView.findViewById(id)
    /**
     * These setters return Unit; the library's return the holder for chaining.
     */
    fun setText(id: Int, text: CharSequence?) = (getView(id) as TextView).setText(text)
    fun setGone(id: Int, gone: Boolean) = getView(id).setVisibility(if (gone) View.GONE else View.VISIBLE)
    fun setVisible(id: Int, visible: Boolean) = getView(id).setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    fun setImageResource(id: Int, res: Int) = (getView(id) as ImageView).setImageResource(res)
    fun setBackgroundResource(id: Int, res: Int) = getView(id).setBackgroundResource(res)
    fun setTextColorRes(id: Int, colorRes: Int) = (getView(id) as TextView).setTextColor(ContextCompat.getColor(itemView.context, colorRes))
}
