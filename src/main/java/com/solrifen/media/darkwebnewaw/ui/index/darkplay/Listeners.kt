/*
 * Row handlers for DarkTradeCommonListFragment, each a class that delegates its function type to a
 * lambda over the fragment, holder or post it receives. User pages and topics open by starting
 * MainActivity with topic_id and type extras; media taps ask for trade detail first, then open the
 * URL with ACTION_VIEW.
 */
package com.solrifen.media.darkwebnewaw.ui.index.darkplay

import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.view.*
import android.widget.*
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qunidayede.supportlibrary.utils.ViewUtils
import com.solrifen.media.darkwebnewaw.MainActivity
import com.solrifen.media.darkwebnewaw.bean.response.*
import com.solrifen.media.darkwebnewaw.net.Http

/**
 * topicId travels as a string because DarkTradeTabFragment reads every argument with getString.
 */
private fun openList(fragment: DarkTradeCommonListFragment, topicId: Int, type: String) = fragment.startActivity(
    Intent(fragment.requireContext(), MainActivity::class.java).putExtra("topic_id", topicId.toString()).putExtra("type", type)
)

private fun openMedia(fragment: DarkTradeCommonListFragment, item: PostsBean, holder: BaseViewHolder, url: String?) {
    // Asked before the viewer opens, with the holder and item, so the fragment can refresh this
    // row.
    fragment.requestTradeDetail(item.id, holder, item)
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens the poster's page: user_id goes out under topic_id, with type user_page.
 */
class AvatarClickListener(fragment: DarkTradeCommonListFragment, item: PostsBean) : (View) -> Unit by {
    openList(fragment, item.user_id, "user_page")
}

typealias HeaderClickListener = AvatarClickListener

class TopicViewClickListener(item: PostsBean, fragment: DarkTradeCommonListFragment) : (View) -> Unit by {
    /**
     * Only the first topic is used; topics must be non-null and non-empty here.
     */
    openList(fragment, item.topics!![0].id, "")
}

class CanDoClickListener(fragment: DarkTradeCommonListFragment, holder: BaseViewHolder, item: PostsBean, badge: TextView) : (View) -> Unit by {
    DarkTradeCommonListFragment.showSpinner(fragment, holder, item.canDo!!, badge)
}

typealias CanDoImageClickListener = CanDoClickListener

object NoOpClickListener : (View) -> Unit by {}

object PopupTouchInterceptor : View.OnTouchListener by View.OnTouchListener({ _, _ -> false })

class SpinnerItemClickListener(adapter: BaseQuickAdapter<CanDoBean, BaseViewHolder>, fragment: DarkTradeCommonListFragment) :
    (BaseQuickAdapter<*, *>, View, Int) -> Unit by { _, _, position ->
        fragment.popupWindow?.dismiss()
        fragment.showTradeDialog(adapter.data[position], position)
    }

/**
 * The returned text is ignored; reloading page 1 replaces every row with fresh server state.
 */
class TradeUpdateSuccessHandler(fragment: DarkTradeCommonListFragment) : (String?) -> Unit by { fragment.load(1) }

class TradeUpdateErrorHandler(fragment: DarkTradeCommonListFragment) : (String) -> Unit by {
    Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
}

class FollowClickListener(fragment: DarkTradeCommonListFragment, holder: BaseViewHolder, item: PostsBean) : (View) -> Unit by {
    Http.fetch("user/follow", Int::class.java, hashMapOf("user_id" to item.user_id.toString()), {
        // The server returns the toggled state; a null reply keeps the old value, and the row is
        // redrawn at its current position.
        item.is_follow = it ?: item.is_follow
        fragment.adapter.notifyItemChanged(holder.adapterPosition)
    }, { })
}

class OrderTextClickListener(item: PostsBean, fragment: DarkTradeCommonListFragment) : (View) -> Unit by {
    DarkTradeCommonListFragment.startChat(fragment, item)
}

class VideoClickListener(fragment: DarkTradeCommonListFragment, item: PostsBean, holder: BaseViewHolder) : (View) -> Unit by {
    openMedia(fragment, item, holder, item.video)
}

class ImageGridItemListener(fragment: DarkTradeCommonListFragment, item: PostsBean, holder: BaseViewHolder) : (Int) -> Unit by {
    /**
     * it is the tapped cell's index from the grid, which picks the matching img URL.
     */
    openMedia(fragment, item, holder, item.img[it])
}

typealias GridImageClickListener = ImageGridItemListener

class ImageOutlineProvider(private val fragment: DarkTradeCommonListFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) =
        outline.setRoundRect(0, 0, view.width, view.height, ViewUtils.dp2px(fragment.requireContext(), 8.0).toFloat())
}
