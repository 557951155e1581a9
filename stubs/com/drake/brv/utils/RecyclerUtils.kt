// Stand-in for drake BRV's RecyclerView helpers (com.drake.brv.utils), which no registry serves.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * Vertical only, with no options; BRV's linear() takes orientation and reverse-layout arguments
 * that default to this.
 */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw IllegalStateException("RecyclerView has no BindingAdapter, call setup first")

fun RecyclerView.addModels(models: List<Any?>?) {
    bindingAdapter.addModels(models)
}

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value.orEmpty().toMutableList()
        bindingAdapter.notifyDataSetChanged()
    }
