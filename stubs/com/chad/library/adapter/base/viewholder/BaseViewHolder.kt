// Stand-in for the BaseQuickAdapter library's view holder, with the obfuscated names of its view setters.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.*
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun a(id: Int): View = itemView.findViewById(id)
    fun h(id: Int, text: CharSequence?) = (a(id) as TextView).setText(text)
    fun e(id: Int, gone: Boolean) = a(id).setVisibility(if (gone) View.GONE else View.VISIBLE)
    fun k(id: Int, visible: Boolean) = a(id).setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    fun f(id: Int, res: Int) = (a(id) as ImageView).setImageResource(res)
    fun d(id: Int, res: Int) = a(id).setBackgroundResource(res)
    fun j(id: Int, colorRes: Int) = (a(id) as TextView).setTextColor(ContextCompat.getColor(itemView.context, colorRes))
}
