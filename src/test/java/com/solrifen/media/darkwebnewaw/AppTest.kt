/*
 * Robolectric tests of the app against the local ApiServer. Before each test the server is started
 * and MyApp's user load is awaited; each test then launches MainActivity, taps views in rows, and
 * checks rows, texts and started intents. The h3000dp screen keeps every row laid out, and waitFor
 * pumps the main looper while replies come back from real sockets.
 */
package com.solrifen.media.darkwebnewaw

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.solrifen.media.darkwebnewaw.R.id.*
import com.solrifen.media.darkwebnewaw.bean.response.PostsBean
import com.solrifen.media.darkwebnewaw.ui.chat.ChatDetailActivity
import com.solrifen.media.darkwebnewaw.ui.index.darkplay.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h3000dp")
class AppTest {
    private lateinit var tab: DarkTradeTabFragment
    private val list get() = tab.childFragmentManager.fragments[0] as DarkTradeCommonListFragment
    private val rows get() = list.adapter.data.map { it as PostsBean }

    /**
     * Row means RecyclerView child index, which matches the adapter position only while all rows
     * are laid out from the top.
     */
    private fun <T : View> view(row: Int, id: Int) = (list.view as ViewGroup).getChildAt(row).findViewById<T>(id)

    private fun text(row: Int, id: Int) = view<TextView>(row, id).text.toString()

    private fun waitFor(check: () -> Boolean) {
        // Up to 501 rounds of advancing the main looper 20 ms and sleeping 20 ms, about 10 s in
        // all, before failing; the sleep lets socket and IO threads progress.
        for (i in 0..500) {
            if (check()) return
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        fail()
    }

    private fun launch(intent: Intent? = null) {
        // setup drives the activity to resumed; a first child row means page 1 has arrived.
        tab = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().supportFragmentManager.fragments[0] as DarkTradeTabFragment
        waitFor { (list.view as RecyclerView).childCount > 0 }
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun confirm(note: String) {
        // The dialog's view holds the EditText and then the OK button, in the order TradeDialog
        // builds them.
        waitFor { list.childFragmentManager.findFragmentByTag("TradeDialog")?.view != null }
        val dialog = list.childFragmentManager.findFragmentByTag("TradeDialog")!!.view as ViewGroup
        (dialog.getChildAt(0) as EditText).setText(note)
        dialog.getChildAt(1).performClick()
    }

    @Before
    fun server() {
        // start reloads seed data on every call but creates the HTTP server only once.
        api.ApiServer.start(8089)
        waitFor { MyApp.getUserInfo().id == 1 }
    }

    @Test
    fun browseTradesPageByPage() {
        launch()
        // page becomes 3 only after page 2 returned rows; the list fits the screen, so it always
        // sits at its bottom and keeps loading.
        waitFor { list.page == 3 }
        assertEquals(listOf(1, 2, 3, 4), rows.map { it.id })
        assertEquals("Ann", text(0, tv_user_name))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), (0..2).map { view<View>(it, tv_follow).visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { view<View>(it, ivBuy).visibility })
        rows.forEach { println("${it.nickname} ${it.time} ${it.content} ${it.deposit_txt} ${it.status_txt}") }
    }

    @Test
    fun avatarOpensOwnPageWhereStatusChanges() {
        launch()
        view<View>(0, iv_head).performClick()
        launch(started())
        assertEquals("Ann", ((tab.view as ViewGroup).getChildAt(0) as TextView).text)
        assertEquals(listOf(1, 4), rows.map { it.id })
        // Keeps an action offered for the current status, to be tried again once the status has
        // moved on.
        val pause = rows[0].canDo!![1]
        view<View>(0, iv_member_card_icon).performClick()
        val actions = list.popupWindow!!.contentView as RecyclerView
        waitFor { actions.childCount == 2 }
        actions.getChildAt(0).performClick()
        confirm("Paid")
        waitFor { text(0, iv_member_card_icon) == "Done" && text(0, tvNote) == "Paid" }
        // The server answers code 1 for a status not allowed next, and its message reaches the
        // toast.
        list.showTradeDialog(pause, 0)
        confirm("")
        waitFor { ShadowToast.getTextOfLatestToast() == "this trade can no longer take that status" }
    }

    @Test
    fun rowActions() {
        launch()
        view<View>(1, tv_follow).performClick()
        waitFor { rows[1].is_follow == 1 }
        view<View>(1, tvOrderTxt).performClick()
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, started()).setup().get()
        assertEquals("Ben\nWant a car\nPay 900 USD", (chat.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        view<View>(1, ivPlay).performClick()
        assertEquals("http://127.0.0.1:8089/img/2.mp4", started().dataString)
        view<ViewGroup>(0, photoGridView).getChildAt(1).performClick()
        assertEquals("http://127.0.0.1:8089/img/b.png", started().dataString)
        // Each media tap made the server count one click through trade/detail; the expected totals
        // also include any seeded clicks.
        waitFor { text(0, postsClickTV) == "1" && text(1, postsClickTV) == "4" }
        view<View>(1, layoutBuy).performClick()
        launch(started())
        assertEquals(listOf(2), rows.map { it.id })
    }
}
