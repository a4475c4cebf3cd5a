/*
 * Flattens a wallet Association into non-null strings, turning each missing field into an empty
 * one, with flags telling whether url and image were present.
 */
package app.delivery3

import com.garlenex.model.models.wallet.Association

class AssociationItem(association: Association) {
    val id: String = association.id.orEmpty()
    val name: String = association.name.orEmpty()
    val description: String = association.description.orEmpty()
    val imageUrl: String = association.image.orEmpty()
    val url: String = association.url.orEmpty()
    val hasUrl: Boolean = !association.url.isNullOrEmpty()
    val hasImageUrl: Boolean = !association.image.isNullOrEmpty()
}
