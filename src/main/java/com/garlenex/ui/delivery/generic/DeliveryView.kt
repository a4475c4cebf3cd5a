/*
 * Renders one delivery as a card, with a title, header, action button, two labelled range rows, a
 * call or message button and a phone code entry. Assigning `delivery` drives all of it. The setter
 * computes a display state once and passes that same state to the header, button and label
 * binders, then to `updateVisibility`. Each binder reads fields of the `DeliveryData` receiver and
 * writes to the shared nullable binding, and skips its work when that binding is absent. The
 * public setters afterwards let callers wire click and code callbacks and override section
 * visibility.
 */
package com.garlenex.ui.delivery.generic

import app.binding.PhoneVerificationBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import app.util.formatDate
import app.util.twoDecimalFormat
import app.util.stripTrailingTwoZeros
import app.util.toggleVisibility
import com.garlenex.R
import com.garlenex.view.PhoneCodeView
import org.joda.time.DateTime as DateBuilder
import org.joda.time.Days as DaysSince
import app.util2.capitalize
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import app.delivery3.SortOrder.RankEight
import app.delivery3.SortOrder.RankFive
import app.delivery3.SortOrder.RankFour
import app.delivery3.SortOrder.RankNine
import app.delivery3.SortOrder.RankOne
import app.delivery3.SortOrder.RankSeven
import app.delivery3.SortOrder.RankSix
import app.delivery3.SortOrder.RankThree
import app.delivery3.SortOrder.RankTwo
import app.delivery3.SortOrder.RankZero

class DeliveryView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = -1
) : FrameLayout(ctx, set, i) {

    /**
     * Set once in init, yet kept nullable, so every binder and setter below goes through a null
     * check or `?.` and does nothing while it is null.
     */
    var binding: PhoneVerificationBinding? = null

    val code: PhoneCodeView?
        get() = binding?.phoneCodeView

    init {
        val viewBinding = PhoneVerificationBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        binding = viewBinding
    }

    var delivery: DeliveryData? = null
        set(value) {
            // The field is stored before binding. A null value clears the field but leaves every
            // view showing the previous delivery.
            field = value
            if (value != null) {
                // Computed once so that all four binders and updateVisibility work from the same
                // state.
                val state = value.computeDisplayState()
                value.bindTitle()
                value.bindActionButton(state)
                value.bindLabels(state)
                value.bindHeader(state)
                // Called last, so its visibility choices for labelOne and the two layouts are what
                // remain after the content binders have run.
                updateVisibility(state)
            }
        }

    /**
     * RankSix and RankSeven swap the two layouts and labelOne for the group; every other state
     * does the reverse. The set*Visible methods below can change this afterwards, but the next
     * delivery assignment resets it.
     */
    fun updateVisibility(state: SortOrder) {
        when (state) {
            is SortOrder.RankSix,
            is SortOrder.RankSeven -> {
                binding?.run {
                    labelOne.visibility = View.GONE
                    layoutOne.visibility = View.GONE
                    layoutTwo.visibility = View.GONE
                    group.visibility = View.VISIBLE
                }
            }

            else -> {
                binding?.run {
                    group.visibility = View.GONE
                    labelOne.visibility = View.VISIBLE
                    layoutOne.visibility = View.VISIBLE
                    layoutTwo.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * The title ignores the state and always shows the drive icon with the capitalized start text.
     */
    fun DeliveryData.bindTitle() {
        binding?.run {
            labelOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drive, 0, 0, 0)
            labelOne.text = deliveryStartText.capitalize()
        }
    }

    fun DeliveryData.bindHeader(state: SortOrder) {
        val b = binding ?: return
        // Reset to visible on every call because RankEight and RankNine hide it. Without this, the
        // subtitle would stay hidden after a later state.
        b.titleView.visibility = VISIBLE
        var drawable: Drawable? = null
        var title: String? = null
        var subtitle: String? = null
        when (state) {
            is RankOne,
            is RankTwo,
            is RankThree,
            is RankZero -> {
                // Early states show the drive's trade icon, name and address. The middle states
                // below switch to the client's profile icon, name and address.
                drawable = drive?.trade?.getIconDrawable(b.root.context)
                title = drive?.driveName
                subtitle = drive?.address?.fullAddress
            }
            is RankSix,
            is RankSeven,
            is RankFour,
            is RankFive -> {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_profile)
                title = clientName
                subtitle = client?.address?.fullAddress
            }
            is RankEight,
            is RankNine -> {
                // The subtitle stays null here, so titleView is hidden and its text is also
                // cleared.
                b.titleView.visibility = GONE
                drawable = drive?.trade?.getIconDrawable(b.root.context)
                title = drive?.driveName
            }
        }
        // A null drawable leaves the image from an earlier binding in place, while the title and
        // subtitle are always overwritten, even with null.
        if (drawable != null) b.imageView.setImageDrawable(drawable)
        b.labelThreeView.text = title
        b.titleView.text = subtitle
    }

    fun DeliveryData.bindActionButton(state: SortOrder) {

        val b = binding ?: return
        // Enabled and visible are restored first because RankZero disables the button and RankNine
        // hides it. Without this, a later state would inherit either one.
        b.nextButton.isEnabled = true
        b.nextButton.visibility = VISIBLE
        var text = ""
        val button = b.nextButton
        when (state) {
            is RankZero -> {
                button.isEnabled = false
                b.fab.visibility = View.GONE
                // Counts whole days from now to withdrawalStartDate. A start three days ahead
                // gives 3 and the text "st3 3 next_day". A start less than a day ahead, or one in
                // the past, gives zero or less and falls to the formatted date.
                val days = DaysSince.daysBetween(DateBuilder(), withdrawalStartDate).days
                text = when {
                    days > 0 -> "${context.getString(R.string.st3)} ${days} ${
                        context.getString(
                            R.string.next_day
                        )
                    }"
                    else -> "${context.getString(R.string.st2)} ${withdrawalStartDate.toDate().formatDate()}"
                }
            }
            is RankTwo,
            is RankOne -> {
                b.fab.setImageResource(R.drawable.ic_call)
                b.fab.visibility = View.VISIBLE
                text = context.getString(R.string.next_step4)
            }
            is RankThree -> {
                b.fab.visibility = View.GONE
                text = context.getString(R.string.next_step3)
            }
            is RankFive,
            is RankFour -> {
                b.fab.setImageResource(R.drawable.ic_message)
                b.fab.visibility = View.VISIBLE
                // The client name is appended after a space to the message-step text.
                text = context.getString(R.string.next_step2).plus(" ${clientName}")
            }
            is RankSix -> {
                b.fab.visibility = View.GONE
                text = context.getString(R.string.next_step1)
            }
            is RankSeven -> {
                b.fab.visibility = View.GONE
                text = context.getString(R.string.st6)
            }
            is RankEight -> {
                b.fab.visibility = View.GONE
                text = context.getString(R.string.next_step5)
            }
            is RankNine -> {
                // Only this state hides the button. The empty text set below keeps no stale label
                // on it.
                button.visibility = GONE
                b.nextButton.isEnabled = false
                b.fab.visibility = View.GONE
                text = ""
            }

        }
        // The text is applied once after the branch, so each branch only chooses it.
        button.text = text
    }

    fun DeliveryData.bindLabels(state: SortOrder) {
        // These defaults apply only if no branch below assigns them.
        var titleTwoIcon = R.drawable.ic_dot_blue
        var subtitleTwoIcon = R.drawable.ic_dot_blue
        var titleTwoWording = ""
        var subtitleOneWording = "-"
        var titleTwoWrodingI = ""
        var subtitleThreeWording = "-"
        when (state) {
            is RankZero,
            is RankThree,
            is RankSix,
            is RankSeven,
            is RankFour,
            is RankFive,
            is RankOne,
            is RankTwo -> {
                titleTwoIcon = R.drawable.ic_dot_blue
                subtitleTwoIcon = R.drawable.ic_dot_orange
                titleTwoWording = getContext().getString(R.string.delivery_range)
                        .capitalize()
                subtitleOneWording = deliveryRangeText
                titleTwoWrodingI = getContext().getString(R.string.payment_range2)
                subtitleThreeWording = withdrawalRangeText
            }
            is RankEight,
            is RankNine -> {
                titleTwoIcon = R.drawable.ic_dot_orange
                subtitleTwoIcon = R.drawable.ic_dot_green
                titleTwoWording = getContext().getString(R.string.tipping)
                // The tip amount is formatted by twoDecimalFormat, followed by the currency
                // string, and the result is passed through stripTrailingTwoZeros.
                subtitleOneWording = String.format(
                    tips.twoDecimalFormat + " ${context.getString(R.string.currency)}",
                ).stripTrailingTwoZeros()
                titleTwoWrodingI = getContext().getString(R.string.delivery_range)
                subtitleThreeWording = deliveryRangeText
            }
            else -> {}
        }
        // labelFive takes the subtitleTwo icon with the titleTwo wording, and labelFour takes the
        // titleTwo icon with titleTwoWrodingI. Both wordings are upper-cased here.
        binding?.labelFive?.setCompoundDrawablesWithIntrinsicBounds(subtitleTwoIcon, 0, 0, 0)
        binding?.labelFive?.text = titleTwoWording.uppercase()
        binding?.labelSeven?.text = subtitleOneWording
        binding?.labelFour?.setCompoundDrawablesWithIntrinsicBounds(titleTwoIcon, 0, 0, 0)
        binding?.labelFour?.text = titleTwoWrodingI.uppercase()
        binding?.labelSix?.text = subtitleThreeWording

    }

    /**
     * The fab is the call or message button that bindActionButton shows. Each call replaces the
     * listener set before it.
     */
    fun setOnPrimaryClick(block: () -> Unit) = binding?.fab?.setOnClickListener { block() }

    /**
     * nextButton is the action button, and it is disabled or hidden in RankZero and RankNine.
     */
    fun setOnSecondaryClick(block: () -> Unit) = binding?.nextButton?.setOnClickListener { block() }

    /**
     * These toggles act at once, but updateVisibility overwrites the group, labelOne and both
     * layouts on the next delivery assignment.
     */
    fun setGroupVisible(toggle: Boolean) = binding?.group?.toggleVisibility(toggle)

    fun setSubtitleVisible(toggle: Boolean) = binding?.labelOne?.toggleVisibility(toggle)

    fun setHintVisible(toggle: Boolean) = binding?.labelTwo?.toggleVisibility(toggle)

    fun setFooterVisible(toggle: Boolean) = binding?.layoutOne?.toggleVisibility(toggle)

    fun setPanelVisible(toggle: Boolean) = binding?.layoutTwo?.toggleVisibility(toggle)

    fun setOnCodeCompleted(block: (String) -> Unit) {
        // The block is stored on the phone code view's onCodeComplete and gets a String argument.
        // Assigning it again replaces the earlier block.
        binding?.phoneCodeView?.onCodeComplete = block
    }

}
