// Stand-in for the BaseQuickAdapter library's adapter: one item layout, a data list and an item click listener.
package com.chad.library.adapter.base

import android.view.*
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(val layoutResId: Int) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = arrayListOf()
    private var listener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    abstract fun convert(holder: VH, item: T)

    fun setNewData(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)
    }

    fun setOnItemClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        (BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH).apply {
            // Unlike BaseQuickAdapter, which ignores clicks at NO_POSITION and subtracts header
            // count, this stub passes adapterPosition to the listener unchanged.
            itemView.setOnClickListener { listener?.invoke(this@BaseQuickAdapter, it, adapterPosition) }
        }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])
}
