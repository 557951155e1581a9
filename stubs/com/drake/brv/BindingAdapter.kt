// Stand-in for drake BRV's BindingAdapter (com.drake.brv), which no registry serves: a small
// RecyclerView adapter that inflates the layout added for each model type and runs onBind.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    val typePool = mutableMapOf<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    /**
     * Assigning this list notifies nothing, unlike BRV, whose models setter calls
     * notifyDataSetChanged; here only RecyclerView.models does that.
     */
    var models: MutableList<Any?> = mutableListOf()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun addModels(newModels: List<Any?>?) {
        if (newModels.isNullOrEmpty()) return
        val start = models.size
        models.addAll(newModels)
        notifyItemRangeInserted(start, newModels.size)
    }

    override fun getItemViewType(position: Int): Int {
        val model = models[position] ?: throw NoSuchElementException("null model at $position")
        return typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no type added for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = models[position]
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boundModel: Any? = null

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M
    }
}
