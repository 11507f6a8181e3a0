/*
 * Shows a chat screen whose only content is the optional trade's nickname, content and deposit
 * text, one per line.
 */
package com.solrifen.media.darkwebnewaw.ui.chat

import android.content.*
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solrifen.media.darkwebnewaw.bean.response.TradeDetail

class ChatDetailActivity : FragmentActivity() {
    companion object {
        /**
         * Packs user_id, text and the Serializable trade as extras; a null trade makes
         * getSerializableExtra return null.
         */
        fun start(context: Context, userId: Int, text: String, tradeDetail: TradeDetail? = null) = context.startActivity(
            Intent(context, ChatDetailActivity::class.java).putExtra("user_id", userId).putExtra("text", text).putExtra("trade", tradeDetail)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // listOfNotNull below drops missing parts, so with no trade the text is empty.
        val trade = intent.getSerializableExtra("trade") as TradeDetail?
        setContentView(TextView(this).apply { text = listOfNotNull(trade?.nickname, trade?.content, trade?.deposit_txt).joinToString("\n") })
    }
}
