// Stand-in for an obfuscated helper object: dp to px, and a click listener that skips repeats.
package g.h.a.a.p1

import android.content.Context
import android.os.SystemClock
import android.view.View

object e {
    fun V(context: Context, dp: Double) = (dp * context.resources.displayMetrics.density + 0.5).toInt()

    fun B(view: View, time: Long, block: (View) -> Unit, mask: Int) {
        val gap = if (mask and 1 != 0) 500L else time
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= gap) {
                last = now
                block(it)
            }
        }
    }
}
