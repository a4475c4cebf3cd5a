// Stands in for the Zendesk Guide screens (zendesk.support.guide, not served): the help centre, a plain
// list of the seed articles of the chosen categories in the help-centre language, and the article
// viewer showing one article's title and body. Both need an <activity> entry in the manifest.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import configurations.Configuration
import zendesk.support.Articles

class ArticleConfiguration private constructor(val contactUsButtonVisible: Boolean) : Configuration {
    override fun getConfigurations(): List<Configuration> = listOf(this)

    class Builder {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun config(): Configuration = ArticleConfiguration(contactUsButtonVisible)
    }
}

class HelpCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categories = intent.getLongArrayExtra(EXTRA_CATEGORIES)
        val articles = Articles.inLanguage().filter { categories == null || it.categoryId in categories }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, articles.map { it.title.orEmpty() })
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(ViewArticleActivity.builder(articles[position].id).intent(this))
        }
        setContentView(list)
    }

    /** The screen has no conversations menu nor contact button, so hiding them changes nothing. */
    class Builder internal constructor() {
        private var categoryIds: LongArray? = null

        fun withShowConversationsMenuButton(show: Boolean) = this

        fun withContactUsButtonVisible(visible: Boolean) = this

        fun withArticlesForCategoryIds(vararg categoryIds: Long) = apply { this.categoryIds = categoryIds }

        /**
         * The configurations are ignored here and never reach this screen or the article it opens,
         * whereas Zendesk Guide carries them in the intent to set up those screens.
         */
        fun intent(context: Context, vararg configurations: Configuration): Intent =
            Intent(context, HelpCenterActivity::class.java).putExtra(EXTRA_CATEGORIES, categoryIds)
    }

    companion object {
        private const val EXTRA_CATEGORIES = "zendesk.guide.categories"

        @JvmStatic
        fun builder() = Builder()
    }
}

class ViewArticleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getLongExtra(EXTRA_ARTICLE, -1)
        val article = Articles.all.firstOrNull { it.id == id }
        title = article?.title
        val text = TextView(this)
        text.text = Html.fromHtml(article?.body.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
        setContentView(ScrollView(this).apply { addView(text) })
    }

    /** The screen has no contact button, so hiding it changes nothing. */
    class Builder internal constructor(private val articleId: Long) {
        fun withContactUsButtonVisible(visible: Boolean) = this

        fun intent(context: Context): Intent =
            Intent(context, ViewArticleActivity::class.java).putExtra(EXTRA_ARTICLE, articleId)
    }

    companion object {
        private const val EXTRA_ARTICLE = "zendesk.guide.article"

        @JvmStatic
        fun builder(articleId: Long) = Builder(articleId)
    }
}
