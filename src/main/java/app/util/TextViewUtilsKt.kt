package app.util

import android.graphics.Paint
import android.widget.TextView

fun TextView.addStrikeThrough() {
    // keep previously applied style with bitwise OR
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.addUnderline() {
    // keep previously applied style with bitwise OR
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
