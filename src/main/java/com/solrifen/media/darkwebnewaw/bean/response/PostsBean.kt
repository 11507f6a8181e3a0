/*
 * Models a trade post and its parts with snake_case fields named like the JSON keys, so Gson can
 * fill them by name; Topic and TradeDetail are Serializable so they can travel in Intent extras or
 * Bundles.
 */
package com.solrifen.media.darkwebnewaw.bean.response

import java.io.Serializable

/**
 * is_follow is a var because a follow tap writes the server's new value into the shown item before
 * its row is redrawn.
 */
class PostsBean(
    val id: Int, val user_id: Int, val to_user_id: Int?, val user_img: String?, val nickname: String?, val vip: List<String>?,
    val type: String?, val topics: ArrayList<Topic>?, val content: String?, val img: ArrayList<String>, val video: String?,
    val deposit_txt: String?, val show_submit_button: String?, val status_txt: String?, val click: String?, val order_txt: String?,
    val status_config: List<StatusConfig>?, val canDo: List<CanDoBean>?, val note: String?, var is_follow: Int, val time: String?
)

class StatusConfig(val txt: String?, val color: Int)

class CanDoBean(val action_txt: String?, var trade_id: Int, val status: Int)

class Topic(val id: Int, val name: String?, val watch_limit: Int?) : Serializable

class TradeDetail(
    val id: String, val user_img: String?, val nickname: String, val vip: List<String>?, val type: String, val topics: ArrayList<Topic>,
    val content: String?, val img: List<String>, val video: String?, val deposit_txt: String, val show_submit_button: String
) : Serializable
