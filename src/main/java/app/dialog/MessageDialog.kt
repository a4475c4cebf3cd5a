/*
 * Shows a Material alert dialog whose title, description, icon or Lottie animation and vertical
 * list of styled buttons all come from one layout binding. Builder collects the settings,
 * resolving string and drawable resources through its context, and create() passes them to
 * newInstance. newInstance stores the plain values in the fragment arguments and sets the button
 * list, with its click lambdas, as a property. onCreateDialog inflates the layout and calls
 * pushArguments, which copies the argument values into the views and hands the buttons to
 * ButtonAdapter. Each button's click calls its action with this fragment.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.R
import app.binding.ButtonBarBinding
import app.binding.ButtonPairBinding
import app.binding.HelpAltButtonBinding
import app.binding.LottieListBinding
import app.util.toggleVisibility
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.AppLogger

class MessageDialog : DialogFragment() {

    companion object ActionDialogFactory {

        /**
         * Plain values go into the arguments Bundle, so they outlive fragment recreation. The
         * buttons hold lambdas and drawables, so they are kept only in the property, and
         * "hasButtons" records whether any were set.
         */
        fun newInstance(
            buttons: List<Button>,
            title: String,
            description: CharSequence,
            @DrawableRes drawableId: Int,
            @RawRes lottieRes: Int,
            isCancelable: Boolean,
            iconWidth: Int,
            iconHeight: Int
        ): MessageDialog {
            val fragment = MessageDialog()

            // Store simple parameters in Bundle
            val args = bundleOf(
                "title" to title,
                "description" to description,
                "drawable" to drawableId,
                "lottie" to lottieRes,
                "cancelable" to isCancelable,
                "iconWidth" to iconWidth,
                "iconHeight" to iconHeight,
                "hasButtons" to buttons.isNotEmpty()
            )
            // Builder.create later adds "theme" to this same Bundle, so it must not be replaced
            // after this point.
            fragment.arguments = args

            // Store complex objects directly in the fragment
            fragment.buttons = buttons

            return fragment
        }
    }

    // Properties to store complex objects
    var buttons: List<Button> = emptyList()
    /**
     * Set in onCreateDialog before pushArguments reads it. pushArguments does nothing while it is
     * null.
     */
    private var binding: LottieListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Buttons are not kept in saved state, so a recreated instance that lost them closes itself.
        if (buttons.isEmpty() && arguments?.getBoolean("hasButtons", false) == true) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = LottieListBinding.inflate(layoutInflater, null, false)
        // "theme" is only written by Builder.create. A dialog made through newInstance alone gets
        // 0 here, the same value as the Builder's default themeRes.
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), arguments?.getInt("theme") ?: 0)

        // Must run after the binding is inflated and before the view is set, since it fills the
        // views that setView attaches.
        pushArguments()

        val dialog = dialogBuilder.setView(binding?.root).create()

        return dialog
    }

    private fun pushArguments() {
        binding?.let { localBinding ->
            arguments?.let { args ->
                val title: String = args.getString("title", "")
                val description: CharSequence = args.getCharSequence("description", "")
                // These defaults match the Builder's initial values, so missing keys give the same
                // dialog as an untouched Builder.
                val drawable: Int = args.getInt("drawable", R.drawable.sel_select)
                val lottieRes: Int = args.getInt("lottie", -1)
                val isCancelable: Boolean = args.getBoolean("cancelable", true)
                val iconWidth: Int = args.getInt("iconWidth", -1)
                val iconHeight: Int = args.getInt("iconHeight", -1)

                localBinding.titleText.toggleVisibility(title.isNotEmpty())
                if (title.isNotEmpty()) localBinding.titleText.text = title

                localBinding.descriptionText.toggleVisibility(description.isNotEmpty())
                if (description.isNotEmpty()) localBinding.descriptionText.text = description

                // The image shows only when no animation is set and the drawable id is positive.
                // For example, clearIcon sets drawable to 0, which hides it. With lottieRes
                // exactly 0, neither this branch nor the animation branch below runs, so both
                // views stay hidden.
                localBinding.imageView.toggleVisibility(lottieRes < 0 && drawable > 0)
                if (lottieRes < 0) {
                    // Both sizes must be positive, or the layout's own size is kept. The -1
                    // defaults fall into that case.
                    if (iconWidth > 0 && iconHeight > 0) {
                        val layoutParams = localBinding.imageView.layoutParams
                        layoutParams.width = iconWidth
                        layoutParams.height = iconHeight
                        localBinding.imageView.layoutParams = layoutParams
                    }

                    localBinding.imageView.setImageResource(drawable)
                }

                localBinding.animationView.toggleVisibility(lottieRes > 0)
                if (lottieRes > 0) {
                    localBinding.animationView.setAnimation(lottieRes)
                    localBinding.animationView.playAnimation()
                }

                // Buttons are rows of a RecyclerView in list order, so the first added is shown on
                // top.
                localBinding.itemList.layoutManager = LinearLayoutManager(requireContext())
                localBinding.itemList.adapter = ButtonAdapter(this, buttons)

                // This sets DialogFragment's own cancelable flag, which covers back press and
                // outside touches.
                setCancelable(isCancelable)
            }
        }
    }

    /**
     * Replaces the base show with its own transaction. commitAllowingStateLoss lets it commit
     * after the host has saved state. The back stack entry is added only when a tag is given. An
     * IllegalStateException from the manager is logged rather than thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            tag?.let(ft::addToBackStack)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            AppLogger.logException(e)
        }
    }

    /**
     * Accumulates settings and resolves resources while context is non-null. create() clears
     * context, so later resource-based calls add no button and set empty text.
     */
    class Builder(private var context: Context?) {
        private val buttons: MutableList<Button> = ArrayList()
        private var title: String = ""
        private var description: CharSequence = ""
        @DrawableRes
        private var iconRes: Int = R.drawable.sel_select
        @RawRes
        private var lottieRes: Int = -1
        private var cancelable: Boolean = true
        private var iconWidth: Int = -1
        private var iconHeight: Int = -1
        @StyleRes
        private var themeRes: Int = 0
        /**
         * When true, create() appends a Close text button after all others.
         */
        private var closeButtonVisible = false
        /** Paragraphs shown under the description, in the order they were set. */
        private val extraTexts = ArrayList<CharSequence>()

        /**
         * Resolves the optional icon with the context's theme. Without a context, the button is
         * not added at all, and the builder is still returned for chaining.
         */
        private fun addButton(
            label: String,
            iconResId: Int?,
            style: ButtonStyle,
            action: (DialogFragment) -> Unit
        ): Builder {
            context?.let {
                val icon = iconResId?.let { resId ->
                    ResourcesCompat.getDrawable(it.resources, resId, it.theme)
                }

                buttons.add(Button(label, icon, style, action))
            }

            return this
        }

        /**
         * The label string comes from the context. Without one, this call adds nothing.
         */
        fun addDefaultButtonRes(
            @StringRes labelRes: Int,
            @DrawableRes iconResId: Int? = null,
            action: (DialogFragment) -> Unit = {}
        ): Builder {
            context?.let { localContext ->
                localContext.getString(labelRes)?.let { description ->
                    addDefaultButton(description, iconResId, action)
                }
            }

            return this
        }

        fun addDefaultButton(
            label: String,
            iconResId: Int?,
            action: (DialogFragment) -> Unit
        ): Builder {
            addButton(label, iconResId, ButtonStyle.DefaultStyle, action)
            return this
        }

        fun addTextButtonRes(
            @StringRes labelRes: Int,
            @DrawableRes iconResId: Int? = null,
            action: (DialogFragment) -> Unit = {}
        ): Builder {
            context?.let { localContext ->
                localContext.getString(labelRes)?.let { description ->
                    addTextButton(description, iconResId, action)
                }
            }

            return this
        }

        fun addTextButton(
            label: String,
            iconResId: Int? = null,
            action: (DialogFragment) -> Unit = {}
        ): Builder {
            addButton(label, iconResId, ButtonStyle.TextStyle, action)
            return this
        }

        fun addFilledButtonRes(
            @StringRes labelRes: Int,
            @DrawableRes iconResId: Int? = null,
            action: (DialogFragment) -> Unit = {}
        ): Builder {
            context?.let { localContext ->
                localContext.getString(labelRes)?.let { description ->
                    addFilledButton(description, iconResId, action)
                }
            }

            return this
        }

        fun addFilledButton(
            label: String,
            iconResId: Int? = null,
            action: (DialogFragment) -> Unit = {}
        ): Builder {
            addButton(label, iconResId, ButtonStyle.FilledStyle, action)
            return this
        }

        /**
         * Resolving the close label needs context, so this step runs before context is cleared
         * below.
         */
        fun create(): MessageDialog {
            if (closeButtonVisible) addTextButtonRes(R.string.close) { it.dismissAllowingStateLoss() }
            // Paragraphs are joined with a blank line. An empty description is dropped rather than
            // leaving a leading gap. For example, "A" with extras "B", "C" gives "A\n\nB\n\nC",
            // and "" with the same extras gives "B\n\nC". TextUtils.concat keeps any spans in the
            // parts.
            val fragment = newInstance(
                buttons = buttons,
                title = title,
                description = extraTexts.fold(description) { text, extra ->
                    if (text.isEmpty()) extra else TextUtils.concat(text, "\n\n", extra)
                },
                drawableId = iconRes,
                lottieRes = lottieRes,
                isCancelable = cancelable,
                iconWidth = iconWidth,
                iconHeight = iconHeight
            )

            // Written after newInstance because that factory has no theme parameter.
            // onCreateDialog reads it back.
            fragment.arguments?.putInt("theme", themeRes)
            context = null
            return fragment
        }

        fun setCancelable(isCancellable: Boolean = true): Builder {
            cancelable = isCancellable
            return this
        }

        fun setDescriptionRes(@StringRes titleRes: Int): Builder {
            // Falls back to an empty description, which hides the description view, when the
            // builder has no context.
            return setDescription(context?.getString(titleRes) ?: "")
        }

        fun setDescription(textDescription: CharSequence): Builder {
            description = textDescription
            return this
        }

        fun setIconRes(@DrawableRes iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun setIconPrimary(): Builder {
            iconRes = R.drawable.checkbox_drawable
            return this
        }

        fun setIconSize(width: Int, height: Int): Builder {
            iconWidth = width
            iconHeight = height
            return this
        }

        fun setIconSecondary(): Builder {
            iconRes = R.drawable.logo_outlined
            return this
        }

        fun setLottie(@RawRes lottieRes: Int): Builder {
            this.lottieRes = lottieRes
            return this
        }

        fun clearIcon(): Builder {
            // 0 fails the drawable > 0 check in pushArguments, so the image view is hidden.
            iconRes = 0
            return this
        }

        fun setTitleRes(@StringRes titleRes: Int): Builder {
            return setTitle(context?.getString(titleRes) ?: "")
        }

        fun setTitle(textTitle: String): Builder {
            title = textTitle
            return this
        }

        /**
         * These aliases only forward, giving AlertDialog-style names. Positive maps to a filled
         * button and negative to a text button.
         */
        fun setTitle(@StringRes titleRes: Int) = setTitleRes(titleRes)
        fun setMessage(message: CharSequence) = setDescription(message)
        fun setMessage(@StringRes messageRes: Int) = setDescriptionRes(messageRes)
        fun setMessageRes(@StringRes messageRes: Int) = setDescriptionRes(messageRes)
        fun setIcon(@DrawableRes iconRes: Int) = setIconRes(iconRes)

        /** Drops the buttons added so far, so the one set next is the dialog's only button. */
        fun setSingleButton() = apply { buttons.clear() }
        /**
         * Adds a filled button. The default action does nothing, so the dialog stays open unless
         * the lambda dismisses it.
         */
        fun setPrimaryButton(@StringRes labelRes: Int, onButtonClicked: (DialogFragment) -> Unit = {}) =
            addFilledButtonRes(labelRes, action = onButtonClicked)
        /**
         * Adds a default-style button, the one bound to the ButtonPairBinding layout.
         */
        fun setSecondaryButton(@StringRes labelRes: Int, onButtonClicked: (DialogFragment) -> Unit = {}) =
            addDefaultButtonRes(labelRes, action = onButtonClicked)
        fun setPositiveButton(@StringRes labelRes: Int, onClick: (DialogFragment) -> Unit = {}) =
            addFilledButtonRes(labelRes, action = onClick)
        fun setPositiveButton(label: String, onClick: (DialogFragment) -> Unit = {}) = addFilledButton(label, null, onClick)
        fun setNegativeButton(@StringRes labelRes: Int, onClick: (DialogFragment) -> Unit = {}) =
            addTextButtonRes(labelRes, action = onClick)

        fun build() = create()

        /**
         * The string is resolved at call time and joined under the description in create().
         * Without a context it is skipped.
         */
        fun setSubtitle(@StringRes subtitleRes: Int) = apply { context?.let { extraTexts.add(it.getString(subtitleRes)) } }
        fun setBottomMessage(@StringRes messageRes: Int) = setSubtitle(messageRes)
        /** Adds a Close button, last, that dismisses the dialog (for dialogs that cannot be cancelled). */
        fun setCloseButtonVisible(visible: Boolean = true) = apply { closeButtonVisible = visible }
        /** Puts the icon back to the builder's initial one. */
        fun setDefaults() = apply { iconRes = R.drawable.sel_select; lottieRes = -1; iconWidth = -1; iconHeight = -1 }
        /** Theme overlay applied to the dialog's window content. */
        fun setTheme(@StyleRes themeResId: Int) = apply { themeRes = themeResId }
        /**
         * Only forwards to setTheme. The id becomes the "theme" argument, not a DialogFragment
         * style.
         */
        fun setStyle(@StyleRes styleResId: Int) = setTheme(styleResId)
        /** The error look: the error illustration, as the app's error dialogs show it. */
        fun errorStyle() = setIconRes(R.drawable.error_sph)
    }

    /**
     * Chooses one of three layouts per row from the button's style, and binds each row's label,
     * icon and click to the matching Button.
     */
    class ButtonAdapter(
        private val dialogFragment: DialogFragment,
        private val buttons: List<Button>
    ) :
        androidx.recyclerview.widget.RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder<out ViewBinding>>() {

        /**
         * Subclasses only pick which MaterialButton inside their layout gets bound. The binding
         * logic is shared.
         */
        abstract class ButtonViewHolder<VB: ViewBinding>(
            val dialogFragment: DialogFragment,
            val binding: VB
        ): androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            abstract val button: MaterialButton

            fun bindButton(
                buttonItem: Button
            ) {
                button.text = buttonItem.label
                // Assigned even when null, so a recycled row does not keep the previous button's
                // icon.
                button.icon = buttonItem.icon
                // The fragment is passed to the action so it can dismiss the dialog or reach its
                // host.
                button.setOnClickListener { buttonItem.action(dialogFragment) }
            }
        }

        class DefaultButtonHolder(
            dialogFragment: DialogFragment,
            binding: ButtonPairBinding
        ): ButtonViewHolder<ButtonPairBinding>(dialogFragment, binding) {

            override val button: MaterialButton = binding.firstButton
        }

        class TextButtonHolder(
            dialogFragment: DialogFragment,
            binding: ButtonBarBinding
        ): ButtonViewHolder<ButtonBarBinding>(dialogFragment, binding) {

            override val button: MaterialButton = binding.firstButton
        }

        class FilledButtonHolder(
            dialogFragment: DialogFragment,
            binding: HelpAltButtonBinding
        ): ButtonViewHolder<HelpAltButtonBinding>(dialogFragment, binding) {

            override val button: MaterialButton = binding.btn
        }

        companion object {

            /**
             * DEFAULT_BUTTON_TYPE is not matched in onCreateViewHolder. It reaches the else
             * branch, which builds the default holder.
             */
            private const val DEFAULT_BUTTON_TYPE = 2
            private const val FILLED_BUTTON_TYPE = 1
            private const val TEXT_BUTTON_TYPE = 0
        }

        override fun onBindViewHolder(
            holder: ButtonViewHolder<out ViewBinding>,
            position: Int
        ) {
            holder.bindButton(buttonItem = buttons[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ButtonViewHolder<out ViewBinding> {
            val inflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                TEXT_BUTTON_TYPE -> TextButtonHolder(
                    dialogFragment = dialogFragment,
                    binding = ButtonBarBinding.inflate(inflater, parent, false)
                )
                FILLED_BUTTON_TYPE -> FilledButtonHolder(
                    dialogFragment = dialogFragment,
                    binding = HelpAltButtonBinding.inflate(inflater, parent, false)
                )
                else -> DefaultButtonHolder(
                    dialogFragment = dialogFragment,
                    binding = ButtonPairBinding.inflate(inflater, parent, false)
                )
            }
        }

        override fun getItemCount(): Int = buttons.size

        override fun getItemViewType(position: Int): Int {
            // The when is exhaustive over the sealed ButtonStyle, so adding a style without a
            // branch here fails to compile.
            return when (buttons[position].style) {
                is ButtonStyle.TextStyle -> TEXT_BUTTON_TYPE
                is ButtonStyle.FilledStyle -> FILLED_BUTTON_TYPE
                is ButtonStyle.DefaultStyle -> DEFAULT_BUTTON_TYPE
            }
        }
    }

    /**
     * Objects without state, so the adapter compares styles with is checks.
     */
    sealed class ButtonStyle {

        object DefaultStyle: ButtonStyle()

        object TextStyle: ButtonStyle()

        object FilledStyle: ButtonStyle()
    }

    /**
     * The action gets the hosting DialogFragment when clicked. The label and icon are already
     * resolved, so no context is needed at bind time.
     */
    data class Button(
        val label: String,
        val icon: Drawable?,
        val style: ButtonStyle,
        val action: (dialog: DialogFragment) -> Unit
    )
}
