package com.evlevel.za.classes

import android.text.method.PasswordTransformationMethod
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.evlevel.za.utils.addInactiveBonusBars

/**
 * Shows a balance text that may hold HTML. hide true masks it and false shows it; null leaves the
 * view's masking as the layout or input type set it.
 */
@BindingAdapter(value = ["htmlText", "hideText"], requireAll = false)
fun setHtmlText(view: TextView, text: String?, hide: Boolean?) {
    view.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    if (hide != null) {
        view.transformationMethod = if (hide) PasswordTransformationMethod.getInstance() else null
    }
}

/**
 * One bar per inactive bonus.
 */
@BindingAdapter("inactiveBonuses")
fun addViews(layout: LinearLayoutCompat, count: Int) {
    layout.addInactiveBonusBars(count)
}

/**
 * The bonus playthrough percentage; the fraction is dropped.
 */
@BindingAdapter("progressValue")
fun setProgress(bar: ProgressBar, value: Double) {
    bar.progress = value.toInt()
}
