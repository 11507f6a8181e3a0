/*
 * Publishes the application context for shared helpers and loads the current user into a static
 * holder at start-up.
 */
package com.solrifen.media.darkwebnewaw

import android.app.Application
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.solrifen.media.darkwebnewaw.bean.UserInfo
import com.solrifen.media.darkwebnewaw.net.Http

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        SupportLibraryInstance.context = this
        // Http reads the context set just above; on error or null data, the default UserInfo with
        // id 0 stays in place.
        Http.fetch("user/info", UserInfo::class.java, hashMapOf(), { if (it != null) userInfo = it }, { })
    }

    companion object {
        private var userInfo = UserInfo()
        fun getUserInfo() = userInfo
    }
}
