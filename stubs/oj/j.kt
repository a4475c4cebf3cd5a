// Stand-in for the tooltip presenter (shortened oj.j; library not identified, not served): e(builder)
// queues a tooltip, g{} starts showing them one after another and runs the block once the last
// is dismissed. show()/hide() are the members MainActivity calls on it as its overlay Presenter.
package oj

class j {
    private val queue = ArrayDeque<h_2.g_2>()
    private var current: h_2? = null
    private var onDone: (() -> Unit)? = null

    fun e(builder: h_2.g_2): j = apply { queue.addLast(builder) }

    fun g(onDone: () -> Unit): j {
        this.onDone = onDone
        show()
        return this
    }

    fun show() {
        if (current == null) next()
    }

    /** Takes the tooltips off the screen and drops the rest of the sequence. */
    fun hide() {
        queue.clear()
        val shown = current ?: return
        current = null
        shown.dismiss()
    }

    private fun next() {
        val builder = queue.removeFirstOrNull()
        if (builder == null) {
            onDone?.invoke()
            onDone = null
            return
        }
        val tooltip = builder.build()
        current = tooltip
        tooltip.show {
            if (current === tooltip) {
                current = null
                next()
            }
        }
    }
}
