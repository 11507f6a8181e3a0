// Stand-in for the support library's view helpers: dp to px, and a click listener that skips repeats.
package com.qunidayede.supportlibrary.utils

import android.content.Context
import android.os.SystemClock
import android.view.View

object ViewUtils {
    fun dp2px(context: Context, dp: Double) = (dp * context.resources.displayMetrics.density + 0.5).toInt()

    fun onClick(view: View, block: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= 500L) {
                last = now
                block(it)
            }
        }
    }
}
