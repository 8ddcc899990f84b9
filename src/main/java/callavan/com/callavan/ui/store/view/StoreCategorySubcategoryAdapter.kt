/*
 * Shows store categories as rows with an icon, a name, an arrow button and a nested list of
 * subcategory rows that appears only while that category is expanded. The expansion flag is stored
 * on each StoreCategory object, so every bind reads it and the arrow button flips it and rebinds
 * the row. Tapping a category or a subcategory first collapses every category and then reports the
 * tapped item to the matching AdapterClickListener with OPEN_ITEM. A holder keeps its inflated
 * subcategory views across binds while they still match the bound position and count.
 */
package callavan.com.callavan.ui.store.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.customviews.FontTextView

class StoreCategorySubcategoryAdapter(
    val activity: Activity,
    val categories: ArrayList<StoreCategory>,
    val adapterCategoryClickListener: AdapterClickListener<StoreCategory>,
    val adapterSubCategoryClickListener: AdapterClickListener<StoreCategory.Subcategory>
) : RecyclerView.Adapter<StoreCategorySubcategoryAdapter.StoreCategoryViewHolder>() {

    /**
     * Resets the flag on every category and notifies each index, so every row rebinds with its
     * subcategories hidden; both tap handlers call this before reporting the tap.
     */
    private fun clearExpansions() {
        categories.forEachIndexed { index, category ->
            category.setIsExpanded(false)
            notifyItemChanged(index)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, null, false)
        return StoreCategoryViewHolder(view)
    }

    /**
     * The holder reads categories[position] itself, so the list and the adapter positions must
     * stay in step.
     */
    override fun onBindViewHolder(holder: StoreCategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = categories.size

    inner class StoreCategoryViewHolder(itemview: View) :
        RecyclerView.ViewHolder(itemview) {

        val MAIN_POS = 1

        fun bind(position: Int) {
            val storecategory = categories[position]
            CommonUtils.loadImage(
                itemView.context,
                storecategory.icon2,
                null,
                itemView.findViewById<ImageView>(R.id.img_category)
            )
            itemView.findViewById<FontTextView>(R.id.txt_category).text = storecategory.name

            // The separator is hidden only under the last, collapsed category
            itemView.findViewById<View>(R.id.vw_seperation).visibility =
                if (position == categories.size - 1 && !storecategory.isexpanded()) View.GONE else View.VISIBLE

            with(itemView.findViewById<ImageView>(R.id.img_more)) {
                rotateWithLocale(activity, this)
            }

            if (storecategory.subcategories.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.llyt_subcategories).visibility = View.GONE
            } else {
                // Recycled holders still contain the subcategory views of the category they last
                // showed. For example, a holder that showed position 0 with 3 rows and now binds
                // position 4 with 3 rows has a matching count, but its tag mainpos is 0, not 4, so
                // the rows are rebuilt.
                val allreadyAddedViewsCount =
                    itemView.findViewById<LinearLayout>(R.id.llyt_subcategories).childCount
                // Only the first child's tag is checked. When the container has no children this
                // is null, the mainpos test fails, and the rows are built.
                val addedRowsPos = itemView.findViewById<LinearLayout>(R.id.llyt_subcategories)
                    .getChildAt(0)?.findViewById<LinearLayout>(R.id.llyt_sub_item)?.tag as MainSubPos?
                // Subcategory rows are rebuilt when their count or their category no longer matches
                if (allreadyAddedViewsCount != storecategory.subcategories?.size ?: 0 ||
                    addedRowsPos?.mainpos != position
                ) {
                    itemView.findViewById<LinearLayout>(R.id.llyt_subcategories).removeAllViews()
                    storecategory.subcategories?.forEachIndexed { index, subcategory ->
                        val itemview = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_subcategory, null, false)
                        itemview.findViewById<FontTextView>(R.id.txt_sub_category).text =
                            subcategory.name
                        // The tag holds the category position and subcategory index, so the click
                        // handler looks the subcategory up in categories when it is tapped.
                        itemview.findViewById<LinearLayout>(R.id.llyt_sub_item).tag =
                            MainSubPos(position, index)
                        itemview.findViewById<LinearLayout>(R.id.llyt_sub_item)
                            .setOnClickListener {
                                clearExpansions()
                                // The tag is read back from the clicked view, so the handler uses
                                // whichever position pair was last written to it.
                                val mainsubpos = it.tag as MainSubPos?
                                if (mainsubpos != null) {
                                    categories[mainsubpos.mainpos].subcategories?.let { subcategories ->
                                        adapterSubCategoryClickListener.clickedInItem(
                                            mainsubpos.subpos,
                                            subcategories[mainsubpos.subpos],
                                            AdapterActionEnum.OPEN_ITEM
                                        )
                                    }
                                }
                            }
                        itemView.findViewById<LinearLayout>(R.id.llyt_subcategories)
                            .addView(itemview)
                    }
                }
                // This runs after any rebuild, so reused and new rows alike follow the current
                // expansion flag.
                itemView.findViewById<LinearLayout>(R.id.llyt_subcategories).visibility =
                    if (storecategory.isexpanded()) View.VISIBLE else View.GONE
            }

            itemView.findViewById<LinearLayout>(R.id.llyt_item).setOnClickListener {
                clearExpansions()
                // bindingAdapterPosition is NO_POSITION while the holder has no valid adapter
                // position; the tap is then not reported, though the expansions have already been
                // cleared.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapterCategoryClickListener.clickedInItem(
                        bindingAdapterPosition,
                        categories[bindingAdapterPosition],
                        AdapterActionEnum.OPEN_ITEM
                    )
                }
            }
            // The arrow changes only this category's flag and leaves the others as they are.
            // notifyItemChanged rebinds the row, which updates the subcategory container's
            // visibility and, for the last row, the separator.
            itemView.findViewById<FrameLayout>(R.id.flyt_more).setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val category = categories[bindingAdapterPosition]
                    category.toggleIsExpanded()
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }
    }
}
