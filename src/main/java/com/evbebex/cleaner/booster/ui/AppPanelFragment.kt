/*
 * Shows the home screen's functions in a three-column grid, fed by the activity-scoped
 * HomeViewModel that the other home fragments share. Each emission of functionsLiveData replaces
 * the adapter's whole list. A tap on a cell passes that item's type to MainActivity.openFunction,
 * the same path the notification shortcuts take.
 */
package com.evbebex.cleaner.booster.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.FunctionItem
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import javax.inject.Inject

/**
 * The grid of the home screen's functions; a tap opens the function's screen.
 */
class AppPanelFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_app_panel

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        // With a host other than MainActivity the cast yields null, and the tap does nothing.
        val adapter = FunctionAdapter { (activity as? MainActivity)?.openFunction(it.type) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_functions)
        // Seven items, for example, fill rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = adapter
        viewModel.functionsLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    private class FunctionAdapter(private val onClick: (FunctionItem) -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {

        private var items: List<FunctionItem> = emptyList()

        fun setItems(items: List<FunctionItem>) {
            this.items = items
            // The list is swapped as a whole with no diffing, so every visible cell is bound
            // again.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_function, parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            val icon = holder.itemView.findViewById<ImageView>(R.id.iv_function_icon)
            icon.setImageResource(item.icon)
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(item.color))
            holder.itemView.findViewById<TextView>(R.id.tv_function_title).text = item.title
            // The listener is set anew on every bind, so a recycled holder reports the item it now
            // shows, not the one it was first bound to.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
