/*
 * Pairs a UserHeader with an integer rank; both are read-only.
 */
package ui.search.map

import app.delivery3.UserHeader

class RankedUser(val rank: Int, val user: UserHeader)
