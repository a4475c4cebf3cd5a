package app.delivery3

import com.garlenex.model.models.wallet.FaqItem

/**
 * FAQ entry representing a frequently asked question with its answer.
 *
 * Each item contains a question and its corresponding response.
 *
 * @property id Unique identifier for the FAQ item
 * @property question The question text
 * @property response The answer to the question
 *
 * @constructor Creates a FaqEntry from an API FaqItem response
 * @param faqItem The API response containing FAQ details
 *
 * @see FaqItem
 */
class FaqEntry(faqItem: FaqItem) {
	/**
	 * Values are copied without defaults, so they keep whatever nullability the API model gives
	 * them.
	 */
	val id = faqItem.id
	val question = faqItem.question
	val response = faqItem.response
}
