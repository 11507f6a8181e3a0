/*
 * Shows one DarkTradeTabFragment over the whole window, handing it the launch intent's extras as
 * its arguments.
 */
package com.solrifen.media.darkwebnewaw

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.solrifen.media.darkwebnewaw.ui.index.darkplay.DarkTradeTabFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, DarkTradeTabFragment().apply { arguments = intent.extras }).commit()
    }
}
