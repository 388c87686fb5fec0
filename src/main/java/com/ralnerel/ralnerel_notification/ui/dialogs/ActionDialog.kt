/*
 * Dialog fragment that shows a title, a message and two buttons, reads its texts from the
 * arguments bundle filled by newInstance, and reports button taps to an ActionListener. onAttach
 * picks the listener, onCreateView inflates the binding, onViewCreated fills texts and colours the
 * buttons from InboxRequestData.activeColour, and onStart centres, sizes and animates the window.
 * Both close controls dismiss first and then report with isCloseButton true; the execute button
 * only reports, leaving any dismissal to the listener.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ralnerel.ralnerel_notification.databinding.NotificationDialogActionBinding
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.Utils

/**
 * The listener lives only on this instance, not in arguments, so a dialog recreated by the
 * framework takes its parent fragment or activity as the listener when that is one.
 */
class ActionDialog(private var actionListener: ActionListener? = null) : DialogFragment() {

    private lateinit var binder: NotificationDialogActionBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs only when no listener was passed in; if neither the parent fragment nor the
        // activity implements ActionListener, it stays null and taps reach no one through the safe
        // calls below.
        if (actionListener == null) actionListener = (parentFragment ?: activity) as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = NotificationDialogActionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binder.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                // Scales the whole decor view from half size to full over 200 ms each time onStart
                // runs, so coming back to the dialog plays the growth again.
                animateGrow(window.decorView.rootView) //animates dialog
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Translucent black background inset by 20 pixels on each side, so the
                // match-parent width still leaves a margin around the content.
                window.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.parseColor("#CC000000")),
                        20
                    )
                )
            }
        }
        // Back presses and outside touches cannot dismiss the dialog; only the close controls do.
        this.dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.actionTitle.text = arguments?.getString(ACTION_TITLE)
        binder.actionMessage.text = arguments?.getString(ACTION_MESSAGE)

        // Button texts are set only when supplied, so the layout's own texts stay when newInstance
        // got null.
        if (arguments?.getString(ACTION_BUTTON_TEXT) != null) {
            binder.actionExecuteButton.text = arguments?.getString(ACTION_BUTTON_TEXT)
        }

        if (arguments?.getString(CLOSE_BUTTON_TEXT) != null) {
            binder.actionCloseButton.text = arguments?.getString(CLOSE_BUTTON_TEXT)
        }

        binder.actionClose.setOnClickListener {
            dismissAllowingStateLoss()
            actionListener?.actionClick(this@ActionDialog, true)
        }

        // Does not dismiss; the listener receives the dialog and must close it if it wants to.
        binder.actionExecuteButton.setOnClickListener {
            actionListener?.actionClick(this@ActionDialog)
        }

        binder.actionCloseButton.setOnClickListener {
            dismissAllowingStateLoss()
            actionListener?.actionClick(this@ActionDialog, true)
        }

        val backgroundForAction = binder.actionExecuteButton.background as StateListDrawable
        // The two calls differ only in the boolean flag, false here and true for the close button;
        // activeColour's value also sets the close text colour, so it must be a String that
        // Color.parseColor accepts.
        Utils.changeSolidOrStroke(backgroundForAction, InboxRequestData.activeColour.value.toString(), false)


        val backgroundForClose = binder.actionCloseButton.background as StateListDrawable
        Utils.changeSolidOrStroke(backgroundForClose, InboxRequestData.activeColour.value.toString(), true)
        binder.actionCloseButton.setTextColor(Color.parseColor(InboxRequestData.activeColour.value as String))
    }

    interface ActionListener {
        fun actionClick(dialogFragment: DialogFragment, isCloseButton: Boolean = false)
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Checks the fixed TAG rather than the tag argument, so a repeat show is skipped only when
        // the showing dialog was added under TAG.
        if (manager.findFragmentByTag(TAG) == null) {
            super.show(manager, tag)
        }
    }

    /**
     * Generates an animation for dialog growing
     * @param [view] is used get view attributes for selected [View]
     */
    private fun animateGrow(view: View) {

        val animatorSet = AnimatorSet()
        val bounceX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            0.5f, 1f
        )
        val bounceY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            0.5f, 1f
        )
        animatorSet.playTogether(bounceX, bounceY)
        animatorSet.duration = 200
        animatorSet.start()
    }

    companion object {

        private const val ACTION_TITLE = "NO_ACTION_TITLE"
        private const val ACTION_MESSAGE = "NO_ACTION_MESSAGE"
        private const val ACTION_BUTTON_TEXT = "ACTION_BUTTON_TEXT"
        private const val CLOSE_BUTTON_TEXT = "CLOSE_BUTTON_TEXT"

        const val TAG: String = "NoActionDialog"

        /**
         * Texts go into the arguments bundle, so a dialog recreated by the framework reads them
         * again in onViewCreated.
         */
        @JvmStatic
        fun newInstance(
            title: String, message: String,
            actionButtonText: String? = null, closeButtonText: String? = null, actionListener: ActionListener? = null
        ) = ActionDialog(actionListener).apply {
            arguments = Bundle().apply {
                putString(ACTION_TITLE, title)
                putString(ACTION_MESSAGE, message)
                putString(ACTION_BUTTON_TEXT, actionButtonText)
                putString(CLOSE_BUTTON_TEXT, closeButtonText)
            }
        }
    }

}
