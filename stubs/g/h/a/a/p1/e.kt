// Stand-in for an obfuscated helper object: image loading (handed on to Glide), dp to px, and a click listener that skips repeats.
package g.h.a.a.p1

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.*

object e {
    class Request(val builder: RequestBuilder<Drawable>) {
        fun A(url: String?) = Request(builder.load(url))
        fun f0() = Request(builder.circleCrop())
        fun d() = Request(builder.centerCrop())
        fun Q(view: ImageView) = builder.into(view)
    }

    fun v1(context: Context) = Request(Glide.with(context).asDrawable())
    fun w1(view: View) = Request(Glide.with(view).asDrawable())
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
