/*
 * Wraps an inflated two-text layout: the index appears in one text and the title in the other,
 * each refreshed whenever its property is set.
 */
package fenvetia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TitleTextBinding

class TutorialStepView(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	
	/** Public properties */
	
	var index = 0
		set(value) {
			binding?.titleText?.text = value.toString()
			field = value
		}
	
	var title = ""
		set(value) {
			binding?.subtitleText?.text = value
			field = value
		}
	
	/**
	 * Public and nullable; once it is null, the setters still store values but stop updating the
	 * texts.
	 */
	var binding: TitleTextBinding? = null
	
	/** Lifecycle */
	
	init {
		binding = TitleTextBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
	}
}
