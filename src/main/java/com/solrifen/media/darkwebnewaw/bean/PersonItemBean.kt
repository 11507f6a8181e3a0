/*
 * Data holders: a post list with one post-shaped summary, and a user's id and order total.
 */
package com.solrifen.media.darkwebnewaw.bean

import com.solrifen.media.darkwebnewaw.bean.response.PostsBean

class PersonItemBean(val list: ArrayList<PostsBean>?, val info: PostsBean?)

class UserInfo(val id: Int = 0, val total_order: Int? = null)
