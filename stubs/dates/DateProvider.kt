// Stands in for the Zendesk SDK's clock (named `dates.DateProvider` by the tree; not served).
package dates

import java.util.Date

open class DateProvider {
    open fun now() = Date()
}
