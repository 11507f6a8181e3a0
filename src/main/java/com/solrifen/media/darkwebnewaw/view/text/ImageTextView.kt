/*
 * A TextView subclass that adds nothing, so layouts can name this class wherever a TextView fits.
 */
package com.solrifen.media.darkwebnewaw.view.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ImageTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
