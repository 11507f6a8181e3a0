// Stand-in for the support library's holder of the application context.
package com.qunidayede.supportlibrary

import android.content.Context

object SupportLibraryInstance {
    lateinit var context: Context
}
