/*
 * Feeds a list of HeroConfigRecordBean records to a RecyclerView, with one item_history_record
 * view per record, and hands each holder the same action listener.
 */
package com.rallator.ltkheromaker.act

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.database.HeroConfigRecordBean

class HeroCardHistoryAdapter(private var list: ArrayList<HeroConfigRecordBean>,
                             private val listener: OnHeroRecordListActionListener) : RecyclerView.Adapter<HeroCardHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroCardHistoryViewHolder {
        // The attachToRoot argument is false because the RecyclerView adds the view itself.
        return HeroCardHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history_record, parent, false), listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HeroCardHistoryViewHolder, position: Int) {
        // The holder receives the backing list itself as well as the record and its position.
        holder.bindData(list[position], position, list)
    }
}
