package app.delivery3

import com.garlenex.model.models.user.Invitation

/**
 * Information about a referral invitation.
 *
 * Represents data for displaying referral invitation information to users.
 *
 * @property firstName The first name of the shopper who sent the invitation
 *
 * @constructor Creates an InvitationInfo from an API Invitation response
 * @param invitation The API response containing invitation details
 *
 * @see Invitation
 */
class InvitationInfo(invitation: Invitation) {
	/**
	 * Copied from the invitation as it is, with no default applied, unlike the fallback strings
	 * used elsewhere.
	 */
	val firstName = invitation.shopperFirstName
}
