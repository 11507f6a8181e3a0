/*
 * Base for paged lists: builds a RecyclerView and loads page 1 once the view exists, then loads
 * the next page whenever the list sits at its bottom with no request running and a non-empty
 * previous page. Subclasses start work in request(), reading page, and pass results to
 * onDataLoaded, which replaces the rows for page 1 and appends them otherwise.
 */
package com.solrifen.media.darkwebnewaw.core

import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.*
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

abstract class BaseListFragment : Fragment() {
    var page = 1
    private var job: Job? = null
    private var end = false
    /**
     * Built during construction, so layoutId() must return a constant that needs no subclass
     * field.
     */
    val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(layoutId()) {
        override fun convert(holder: BaseViewHolder, item: Any) = this@BaseListFragment.convert(holder, item)
    }

    abstract fun layoutId(): Int
    abstract fun createItemDecoration(): RecyclerView.ItemDecoration
    abstract fun request(): Job
    abstract fun convert(holder: BaseViewHolder, item: Any)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = RecyclerView(inflater.context).also {
        it.layoutManager = LinearLayoutManager(it.context)
        it.addItemDecoration(createItemDecoration())
        it.adapter = adapter
        it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && job?.isActive != true && !end) load(page + 1)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = load(1)

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    fun load(page: Int) {
        // Cancelling first keeps an older page from arriving after a reload and landing on the new
        // list.
        job?.cancel()
        this.page = page
        job = request()
    }

    fun onDataLoaded(list: List<Any>?) {
        end = list.isNullOrEmpty()
        if (page == 1) adapter.setNewData(list.orEmpty().toMutableList()) else adapter.addData(list.orEmpty())
    }
}
