/*
 * Stacks a header text above a container and fills the container with a
 * DarkTradeCommonListFragment built from the tag, topic_id and type arguments. The header shows
 * the nickname of whatever the list's infoListener reports.
 */
package com.solrifen.media.darkwebnewaw.ui.index.darkplay

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.fragment.app.Fragment

class DarkTradeTabFragment : Fragment() {
    var isActive = true
    private lateinit var header: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        header = TextView(context)
        addView(header)
        addView(FrameLayout(context).apply { id = android.R.id.list })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = DarkTradeCommonListFragment.newInstance(arg("tag"), arg("topic_id"), arg("type"))
        list.infoListener = { header.text = it?.nickname }
        // commitNow attaches the list before onViewCreated returns, so
        // childFragmentManager.fragments holds it at once.
        childFragmentManager.beginTransaction().replace(android.R.id.list, list).commitNow()
    }

    /**
     * An absent argument becomes an empty string.
     */
    private fun arg(key: String) = arguments?.getString(key) ?: ""

    fun setHeaderVisibility(visibility: Int) {
        header.visibility = visibility
    }
}
