// Stands in for the Zendesk core SDK (zendesk.core, not served): the instance set up with the help
// centre's URL and app ids, and the anonymous identity (name and email) the support requests are
// made under.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    var url: String? = null
        private set
    var appId: String? = null
        private set
    var clientId: String? = null
        private set
    var currentIdentity: AnonymousIdentity? = null
        private set

    fun init(context: Context, url: String, appId: String, clientId: String) {
        this.url = url
        this.appId = appId
        this.clientId = clientId
    }

    fun setIdentity(identity: AnonymousIdentity) {
        currentIdentity = identity
    }
}

class AnonymousIdentity(val name: String? = null, val email: String? = null) {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?) = apply { this.name = name }

        fun withEmailIdentifier(email: String?) = apply { this.email = email }

        fun build() = AnonymousIdentity(name, email)
    }
}
