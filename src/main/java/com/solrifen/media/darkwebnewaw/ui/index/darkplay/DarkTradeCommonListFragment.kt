/*
 * Shows a paged list of trade posts loaded from one of two endpoints, picked by the "type"
 * argument, and binds each post into a row. The arguments written by newInstance are read lazily.
 * request combines them with the inherited page counter, passes the returned list to onDataLoaded
 * and reports the response info to infoListener. convert binds rows in two modes: a negative topic
 * id gives a reduced row and hides the parent tab's header, while any other id gives the full row
 * with status badge, follow button, topic chips, price, media and buy overlay. Row taps go to
 * listener objects that receive this fragment, and the status action popup opened by showSpinner
 * is kept in popupWindow.
 */
package com.solrifen.media.darkwebnewaw.ui.index.darkplay

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.darkwebnewaw.MyApp
import com.solrifen.media.darkwebnewaw.R
import com.solrifen.media.darkwebnewaw.bean.PersonItemBean
import com.solrifen.media.darkwebnewaw.bean.response.CanDoBean
import com.solrifen.media.darkwebnewaw.bean.response.PostsBean
import com.solrifen.media.darkwebnewaw.bean.response.Topic
import com.solrifen.media.darkwebnewaw.bean.response.TradeDetail
import com.solrifen.media.darkwebnewaw.core.BaseListFragment
import com.solrifen.media.darkwebnewaw.net.Http
import com.solrifen.media.darkwebnewaw.ui.chat.ChatDetailActivity
import com.solrifen.media.darkwebnewaw.ui.dialog.TradeDialog
import com.solrifen.media.darkwebnewaw.view.SquareGridView
import com.solrifen.media.darkwebnewaw.view.text.ImageTextView
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.qunidayede.supportlibrary.utils.DividerDecoration
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.qunidayede.supportlibrary.utils.ViewUtils
import kotlinx.coroutines.Job

class DarkTradeCommonListFragment:BaseListFragment() {
    /**
     * Sent as view_type in the trade/list request; toString turns a missing value into the text
     * "null".
     */
    private val tagArg by lazy {
        arguments?.getString("tag")
    }

    /**
     * Used as home_id in user_page mode and as the topic_id filter otherwise, and its sign picks
     * the row mode in convert.
     */
    private val topicIdArg by lazy {
        arguments?.getString("topic_id")
    }

    val topicId get() = topicIdArg

    /**
     * The value "user_page" switches request to trade/home and is the only mode in which convert
     * shows the editable status badge.
     */
    private val typeArg by lazy {
        arguments?.getString("type")
    }

    val type get() = typeArg

    companion object {
        /**
         * Marks the parent tab fragment inactive and then opens the chat with the post's
         * counterpart, using to_user_id when present and user_id otherwise. The TradeDetail
         * carries the post's fields, with null text replaced by empty strings and null topics by
         * an empty list.
         */
        fun startChat(
            sender: DarkTradeCommonListFragment,
            itemBean: PostsBean
        ) {
            if (sender.parentFragment is DarkTradeTabFragment) {
                (sender.parentFragment as DarkTradeTabFragment).isActive = false
            }
            ChatDetailActivity.start(
                sender.requireContext()
                , itemBean.to_user_id ?: itemBean.user_id
                , ""
                , tradeDetail = TradeDetail(
                    itemBean.id.toString()
                    , itemBean.user_img
                    , itemBean.nickname ?: ""
                    , itemBean.vip
                    , itemBean.type ?: ""
                    , itemBean.topics ?: arrayListOf()
                    , itemBean.content
                    , itemBean.img
                    , itemBean.video
                    , itemBean.deposit_txt ?: ""
                    , itemBean.show_submit_button ?: ""
                )
            )
        }

        /**
         * 弹出可做的操作
         */
        fun showSpinner(fragment: DarkTradeCommonListFragment, holder: BaseViewHolder, list: List<CanDoBean>, view: TextView) {
            // With no parent given, the popup content keeps no layout params from a container; the
            // PopupWindow below sizes it to wrap content.
            val contentView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_pop, null, false)
            val spinnerRV = contentView.findViewById<RecyclerView>(R.id.rv_company)
            val adapter = object : BaseQuickAdapter<CanDoBean, BaseViewHolder>(R.layout.item_spinner) {
                override fun convert(holder: BaseViewHolder, item: CanDoBean) {
                    holder.setText(R.id.tv_xm_name, item.action_txt)
                    // A separator is shown under every action except the last, so with three
                    // actions positions 0 and 1 show it and position 2 hides it. This works
                    // because the adapter holds a copy of the same list.
                    if (holder.adapterPosition != list.lastIndex) {
                        holder.itemView.findViewById<View>(R.id.view_item_spinner_bottom).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.view_item_spinner_bottom).visibility = View.GONE
                    }
                }
            }
            // The click listener gets both the adapter and the fragment, so it can read the chosen
            // action and call back into this fragment.
            adapter.setOnItemClickListener(SpinnerItemClickListener(adapter, fragment))
            spinnerRV.adapter = adapter
            // toMutableList copies the actions, so the adapter never changes the caller's list.
            adapter.setNewData(list.toMutableList())
            spinnerRV.layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
            spinnerRV.adapter = adapter
            // The last argument makes the popup focusable, so it takes input focus while shown.
            val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.animationStyle = R.style.mypopwindow_anim_style

            popupWindow.isTouchable = true
            popupWindow.setTouchInterceptor(PopupTouchInterceptor)
            // A background drawable is set because PopupWindow needs one on older platform
            // versions to react to touches outside it.
            popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(R.drawable.select_item_background))
            // The popup drops down below the status badge, 10 pixels lower and with no horizontal
            // shift.
            popupWindow.showAsDropDown(view, 0, 10)
            // Each call replaces the stored reference; an earlier popup is not dismissed here.
            fragment.popupWindow = popupWindow
        }

        /**
         * All three arguments are always written and default to empty strings, so a fragment made
         * here has a non-null topic id. With an empty topic id, request sends no topic filter and
         * convert uses the full row mode.
         */
        fun newInstance(
            tag: String,
            topic_id: String = "",
            type: String = ""
        ): DarkTradeCommonListFragment {
            val fragment = DarkTradeCommonListFragment()
            fragment.arguments = Bundle().apply {
                putString("tag", tag)
                putString("topic_id", topic_id)
                putString("type", type)
            }
            return fragment
        }
    }

    /**
     * Called after each successful page load with the response's info object, which may be null.
     */
    var infoListener: ((info: PostsBean?) -> Unit)? = null

    var popupWindow: PopupWindow? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(
            requireContext(),
            RecyclerView.VERTICAL,
            ContextCompat.getDrawable(requireContext(), R.drawable.bgitemseparator_transparent10)!!
        )
    }

    /**
     * Row layout inflated for every post, in both binding modes.
     */
    override fun layoutId(): Int = R.layout.item_dark_trade_common


    /**
     * On user pages this calls trade/home with home_id and page. Otherwise it calls trade/list
     * with view_type, page, the app version name and, when set, topic_id. For example, tag "a", an
     * empty topic id and page 1 give {view_type=a, page=1, version=<versionName>}.
     */
    override fun request(): Job = if (type == "user_page") {
        Http.fetch(
            "trade/home",
            PersonItemBean::class.java,
            hashMapOf(
                "home_id" to topicId.toString(),
                "page" to page.toString()
            ),
            {
                // A null response passes a null list to onDataLoaded, leaving empty-page handling
                // to the base class.
                onDataLoaded(it?.list)
                infoListener?.invoke(it?.info)
            },
            { }
        )
    } else {
        val params = hashMapOf(
            "view_type" to tagArg.toString(),
            "page" to page.toString()
        )
        // If the package lookup throws NameNotFoundException, the version parameter is sent as an
        // empty string.
        val versionName = try {
            SupportLibraryInstance.context.packageManager.getPackageInfo(SupportLibraryInstance.context.packageName, 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
            ""
        }
        params["version"] = versionName
        // The default empty topic id from newInstance leaves topic_id out of the query.
        if(topicId.toString().isNotEmpty()){
            params["topic_id"] = topicId.toString()
        }
        Http.fetch(
            "trade/list",
            PersonItemBean::class.java,
            params,
            {
                onDataLoaded(it?.list)
                infoListener?.invoke(it?.info)
            },
            { }
        )
    }


    /**
     * 获取交易详情
     */
    fun requestTradeDetail(tradeId: Int, holder: BaseViewHolder, bean: PostsBean) {
        if (bean.status_txt == "") {
            return
        }
        // Only the click count of the fetched post is written back into the given holder; the
        // other row fields keep their bound values.
        Http.fetch(
            "trade/detail",
            PostsBean::class.java,
            hashMapOf(
                "trade_id" to tradeId.toString()
            ),
            {
                it?.run {
                    holder.setText(R.id.postsClickTV, it.click)
                }
            },
            { }
        )
    }

    /**
     * The dialog gets the action's current status and the row position. On confirm it posts
     * trade/update with the trade id stamped in convert, the chosen status and the note, and the
     * handlers receive this fragment. Showing it on childFragmentManager ties the dialog to this
     * fragment.
     */
    fun showTradeDialog(bean: CanDoBean, position: Int) {
        TradeDialog(
            { status, note ->
                Http.fetch(
                    "trade/update",
                    String::class.java,
                    hashMapOf(
                        "trade_id" to bean.trade_id.toString(),
                        "status" to status.toString(),
                        "note" to note
                    ),
                    TradeUpdateSuccessHandler(this),
                    TradeUpdateErrorHandler(this)
                )
            }, bean.status, position
        )
            .show(childFragmentManager, "TradeDialog")
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every list item must be a PostsBean; any other type makes the cast throw
        // ClassCastException.
        item as PostsBean

        // Reduced mode applies when the topic id parses to a negative number, for example "-1". A
        // non-empty id that is not numeric makes toInt throw NumberFormatException.
        if (!topicId.isNullOrEmpty() && topicId!!.toInt() < 0) {
            // The parent header is set again on every bind: hidden here and made visible in the
            // full branch below.
            if (parentFragment is DarkTradeTabFragment) (parentFragment as DarkTradeTabFragment).setHeaderVisibility(View.GONE)
            Glide.with(requireContext())
                .load(item.user_img)
                .circleCrop()
                .into(holder.getView(R.id.iv_head) as ImageView)
            holder.setText(R.id.tv_user_name, item.nickname)
            holder.setGone(R.id.ivLevel, true)
            holder.setGone(R.id.iv_member_icon, true)
            holder.setText(R.id.tv_time, item.time)
            holder.setGone(R.id.iv_member_card_icon, true)
            holder.setGone(R.id.tv_follow, true)
            holder.setGone(R.id.keywordsListRV, true)
            holder.setGone(R.id.tv_price, true)
            holder.setGone(R.id.tv_desc, true)
            holder.setGone(R.id.postsClickTV, true)
            holder.setGone(R.id.tvOrderTxt, true)
            holder.setGone(R.id.ivPlay, true)

            val rvKeywords = holder.getView(R.id.keywordsListRV) as RecyclerView
            rvKeywords.isNestedScrollingEnabled = false
            rvKeywords.layoutManager = LinearLayoutManager(requireContext())
            // Holders are reused, so the spacing decoration is added only when none exists;
            // otherwise each bind would stack another one.
            if (rvKeywords.itemDecorationCount == 0) {
                val decorationBuilder = GridItemDecoration.Builder(rvKeywords.context)
                decorationBuilder.color = ContextCompat.getColor(rvKeywords.context, R.color.transparent_decoration)
                decorationBuilder.horizontalSpace = ViewUtils.dp2px(rvKeywords.context, 5.0)
                decorationBuilder.verticalSpace = ViewUtils.dp2px(rvKeywords.context, 1.0)
                decorationBuilder.drawTopEdge = false
                decorationBuilder.drawBottomEdge = false
                decorationBuilder.drawLastLine = false
                rvKeywords.addItemDecoration(GridItemDecoration(decorationBuilder))
            }
            val adapter = object : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_keyword_posts) {
                override fun convert(holder: BaseViewHolder, item: Topic) {
                    holder.setText(R.id.tvContent, "#${item.name}")
                    holder.itemView.tag = item.id
                }
            }
            adapter.setNewData(item.topics)
            rvKeywords.adapter = adapter

            // The grid is hidden and cleared first so a reused holder does not keep the previous
            // post's images. It is shown again only when this post has images.
            holder.setGone(R.id.photoGridView, true)
            val squareImageGridView = holder.getView(R.id.photoGridView) as SquareGridView
            squareImageGridView.removeAllViews()
            if (!item.img.isNullOrEmpty()) {
                holder.setGone(R.id.photoGridView, false)
                squareImageGridView.setUrl(item.img)
                squareImageGridView.setOnItemClickListener(GridImageClickListener(this, item, holder))
            }
            // The reduced row never shows the buy overlay and returns before any click listeners
            // are set.
            holder.setGone(R.id.ivBuy, true)
            return
        } else {
            if (parentFragment is DarkTradeTabFragment) (parentFragment as DarkTradeTabFragment).setHeaderVisibility(View.VISIBLE)
        }

        Glide.with(requireContext())
            .load(item.user_img)
            .circleCrop()
            .into(holder.getView(R.id.iv_head) as ImageView)
        // Taps on the avatar and on the surrounding header area go to separate listeners.
        ViewUtils.onClick(holder.getView(R.id.iv_head), AvatarClickListener(this, item))
        ViewUtils.onClick(holder.getView(R.id.headerLayout), HeaderClickListener(this, item))
        holder.setText(R.id.tv_user_name, item.nickname)
        // The level icon is shown only when the vip list has entries, and its first entry picks
        // the drawable. An entry that matches no branch keeps whatever image the reused view
        // already had.
        if (item.vip.isNullOrEmpty()) {
            holder.setGone(R.id.ivLevel, true)
        } else {
            holder.setGone(R.id.ivLevel, false)
            when(item.vip[0]){
                "" -> {
                    holder.setImageResource(R.id.ivLevel , R.drawable.lv_v0)
                }
                "" -> {
                    holder.setImageResource(R.id.ivLevel , R.drawable.lv_v1)
                }
                "" -> {
                    holder.setImageResource(R.id.ivLevel , R.drawable.lv_v2)
                }
            }
        }

        if (item.type == "") {
            holder.setText(R.id.iv_member_icon, "")
            holder.setBackgroundResource(R.id.iv_member_icon, R.drawable.icon_buy)
        } else {
            holder.setText(R.id.iv_member_icon, "")
            holder.setBackgroundResource(R.id.iv_member_icon, R.drawable.icon_sell)
        }

        holder.setText(R.id.tv_time, item.time)

        // 主页。个人主页才允许修改状态
        val statusConfig = item.status_config
        // The status badge appears only on user pages and only when at least one status entry
        // exists; just the first entry is used, and the follow button is hidden.
        if (!statusConfig.isNullOrEmpty() && statusConfig.size > 0 && type == "user_page") {
            holder.setGone(R.id.tv_follow, true)
            // 状态字段的点击事件
            holder.setGone(R.id.iv_member_card_icon, false)
            val ivMemberCardIcon = holder.getView(R.id.iv_member_card_icon) as TextView
            ivMemberCardIcon.text = statusConfig[0].txt
            // Color codes 0, 1 and 2 map to three backgrounds. Any other code keeps the background
            // left from an earlier bind.
            when (statusConfig[0].color) {
                0 -> {
                    ivMemberCardIcon.setBackgroundResource(R.drawable.lv_bg_9f384e)
                }
                1 -> {
                    ivMemberCardIcon.setBackgroundResource(R.drawable.lv_bg_107e66)
                }
                2 -> {
                    ivMemberCardIcon.setBackgroundResource(R.drawable.lv_bg_6a6cb7)
                }
            }
            // 箭头显隐
            holder.setVisible(R.id.ivProder, false)
            // With no actions, the arrow stays hidden and a no-op listener replaces any listener
            // left on the badge by an earlier bind.
            if (item.canDo == null || item.canDo.size <= 0) {
                ViewUtils.onClick(ivMemberCardIcon, NoOpClickListener)
            } else {
                holder.setVisible(R.id.ivProder, true)
                val ivProder = holder.getView(R.id.ivProder)
                // Each action is stamped with this post's id, which showTradeDialog later sends as
                // trade_id.
                item.canDo.forEach {
                    it.trade_id = item.id
                }
                // The badge and the arrow both open the action list, and both pass the badge as
                // the popup anchor.
                ViewUtils.onClick(ivMemberCardIcon, CanDoClickListener(this, holder, item, ivMemberCardIcon))
                ViewUtils.onClick(ivProder, CanDoImageClickListener(this, holder, item, ivMemberCardIcon))
            }
            // The note row is shown only for status color 1 with a non-blank note.
            if (statusConfig[0].color == 1 && !item.note.isNullOrBlank()) {
                val tvNote = holder.getView(R.id.tvNote) as TextView
                tvNote.text = item.note
                holder.setGone(R.id.tvNote, false)
            } else {
                holder.setGone(R.id.tvNote, true)
            }
        } else {
            // Without the editable badge, the follow button is hidden for the user's own posts and
            // on user pages, and shown everywhere else.
            holder.setGone(R.id.iv_member_card_icon, true)
            if (MyApp.getUserInfo().id == item.user_id) {
                holder.setGone(R.id.tv_follow, true)
            } else {
                if (type == "user_page") {
                    holder.setGone(R.id.tv_follow, true)
                } else {
                    holder.setGone(R.id.tv_follow, false)
                }
            }
        }


        // 关注
        if (item.is_follow == 0) {
            // A post that is not followed (is_follow 0) gets the red follow style; any other value
            // gets the grey unfollow style.
            holder.setText(R.id.tv_follow, "")
            holder.setTextColorRes(R.id.tv_follow, R.color.color_red)
            holder.setBackgroundResource(R.id.tv_follow, R.drawable.selector_btn_follow)
        } else {
            holder.setText(R.id.tv_follow, "")
            holder.setTextColorRes(R.id.tv_follow, R.color.color_8C8C8D)
            holder.setBackgroundResource(R.id.tv_follow, R.drawable.selector_btn_un_follow)
        }

        // The listener gets the holder as well as the post, so it can restyle the row it was
        // tapped in.
        ViewUtils.onClick(holder.getView(R.id.tv_follow), FollowClickListener(this, holder, item))

        val rvKeywordsList = holder.getView(R.id.keywordsListRV) as RecyclerView
        rvKeywordsList.isNestedScrollingEnabled = false
        rvKeywordsList.layoutManager = LinearLayoutManager(requireContext())
        // Same guard as in the reduced branch, so a reused holder keeps exactly one spacing
        // decoration.
        if (rvKeywordsList.itemDecorationCount == 0) {
            val decorationBuilder = GridItemDecoration.Builder(rvKeywordsList.context)
            decorationBuilder.color = ContextCompat.getColor(rvKeywordsList.context, R.color.transparent_decoration)
            decorationBuilder.horizontalSpace = ViewUtils.dp2px(rvKeywordsList.context, 5.0)
            decorationBuilder.verticalSpace = ViewUtils.dp2px(rvKeywordsList.context, 1.0)
            decorationBuilder.drawTopEdge = false
            decorationBuilder.drawBottomEdge = false
            decorationBuilder.drawLastLine = false
            rvKeywordsList.addItemDecoration(GridItemDecoration(decorationBuilder))
        }
        val adapter = object : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_keyword_posts) {
            override fun convert(holder: BaseViewHolder, item: Topic) {
                holder.setText(R.id.tvContent, "#${item.name}")
                holder.itemView.tag = item.id
            }
        }
        adapter.setNewData(item.topics)
        rvKeywordsList.adapter = adapter

        // When the text has at least 6 characters, everything except the first three and last
        // three is colored yellow. For example, "abc1234xyz" (length 10) colors indexes 3 to 7,
        // which is "1234". A null deposit_txt leaves the previous price text in place.
        item.deposit_txt?.let {
            val span = SpannableStringBuilder(it)
            if (it.length >= 6) span.setSpan(ForegroundColorSpan(Color.YELLOW), 3, it.length - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.setText(R.id.tv_price, span)
        }
        holder.setText(R.id.tv_desc, item.status_txt ?: "")

        holder.setText(R.id.postsClickTV, item.click)
        // The order label is hidden when its text is null or empty, and its text and style are set
        // only when the text is non-null.
        holder.setGone(R.id.tvOrderTxt, item.order_txt.isNullOrEmpty())
        if(item.order_txt != null) {
            holder.setText(R.id.tvOrderTxt, item.order_txt)
            if (item.order_txt == "") {
                holder.setTextColorRes(R.id.tvOrderTxt, R.color.white)
                holder.setBackgroundResource(R.id.tvOrderTxt, R.drawable.order_buy_icon)
            } else {
                holder.setTextColorRes(R.id.tvOrderTxt, R.color.color_red)
                holder.setBackgroundResource(R.id.tvOrderTxt, R.drawable.selector_btn_follow)
            }
        }


        ViewUtils.onClick(holder.getView(R.id.tvOrderTxt), OrderTextClickListener(item, this))

        // Both media views are hidden and the cover and grid cleared first, so a reused holder
        // shows only this post's media.
        holder.setGone(R.id.ivPlay, true)
        holder.setGone(R.id.photoGridView, true)
        val ivPlayCover = holder.getView(R.id.ivPlayCover) as ImageView
        ivPlayCover.setImageResource(0)
        val photoGridView = holder.getView(R.id.photoGridView) as SquareGridView
        photoGridView.removeAllViews()
        // A video takes priority: the play view is shown with the first image as its cover.
        // Without a video, images go into the grid, and with neither, both views stay hidden.
        when {
            !item.video.isNullOrEmpty() -> {
                holder.setGone(R.id.ivPlay, false)
                if (item.img.size > 0) {
                    Glide.with(holder.itemView).load(item.img[0]).centerCrop()
                        .into(holder.getView(R.id.ivPlayCover) as ImageView)
                }
                val ivPlay = holder.getView(R.id.ivPlay)
                // The view is clipped to the outline that the provider returns.
                ivPlay.outlineProvider = ImageOutlineProvider(this)
                ivPlay.clipToOutline = true
                ViewUtils.onClick(ivPlay, VideoClickListener(this, item, holder))
            }

            !item.img.isNullOrEmpty() -> {
                holder.setGone(R.id.photoGridView, false)
                photoGridView.setUrl(item.img)
                photoGridView.setOnItemClickListener(ImageGridItemListener(this, item, holder))
            }
            else -> {
            }
        }

        // The buy overlay is shown when the post is someone else's and its first topic's
        // watch_limit exceeds the user's total_order, with a null total_order counted as 0. For
        // example, a limit of 5 with 3 orders shows it, and 5 orders hide it. watch_limit must be
        // non-null whenever topics exist, or the !! throws.
        val needBuy =
            (item.user_id != MyApp.getUserInfo().id) && (!item.topics.isNullOrEmpty() && item.topics[0].watch_limit!! > (MyApp.getUserInfo().total_order ?: 0))

        holder.setGone(R.id.ivBuy, !needBuy)
        val ivWatchNeddTV = holder.getView(R.id.ivWatchNeddTV) as ImageTextView
        // String concatenation turns a missing topic or limit into the text "null".
        ivWatchNeddTV.text = "" + item.topics?.getOrNull(0)?.watch_limit + ""
        // Taps on the buy area go to TopicViewClickListener with the post and this fragment.
        ViewUtils.onClick(holder.getView(R.id.layoutBuy), TopicViewClickListener(item, this))
    }

}
