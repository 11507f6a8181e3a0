/*
 * Asks for a note in a plain vertical layout and, on OK, reports it together with the status given
 * at construction.
 */
package com.solrifen.media.darkwebnewaw.ui.dialog

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.fragment.app.DialogFragment

class TradeDialog(val callback: (Int, String) -> Unit, val status: Int, val position: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val note = EditText(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(note)
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener {
                    // An untouched field is passed as an empty string; the callback runs before
                    // dismiss, while the dialog is still attached.
                    callback(status, note.text.toString())
                    dismiss()
                }
            })
        }
    }
}
