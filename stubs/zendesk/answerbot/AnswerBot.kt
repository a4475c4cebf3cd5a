// Stands in for the Zendesk Answer Bot SDK (zendesk.answerbot, not served): initialised with the core
// instance and the help centre it answers from.
package zendesk.answerbot

import zendesk.core.Zendesk
import zendesk.support.Guide

enum class AnswerBot {
    INSTANCE;

    var zendesk: Zendesk? = null
        private set
    var guide: Guide? = null
        private set

    fun init(zendesk: Zendesk, guide: Guide) {
        this.zendesk = zendesk
        this.guide = guide
    }
}
