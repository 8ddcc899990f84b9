/*
 * Shows a full-screen bottom sheet where the user picks deal filters, then hands the chosen
 * filters to a parent DealFragment. newInstance packs deal types, deal modes and an optional
 * earlier selection into the arguments. onCreate reads them back, and onViewCreated passes them to
 * a DealFilterViewModel built through DealFilterViewModelFactory. The view holds one inflated
 * section per DealFilterSectionEnum value, looked up later by index, and LiveData observers fill
 * each section's header and adapter and push selection changes into those adapters. Item clicks go
 * to the ViewModel, and the apply button set in onStart reads the ViewModel's selected items,
 * passes them on and closes the sheet.
 */
package callavan.com.callavan.ui.dealfilter.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealDayType
import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.ui.deal.view.DealFragment
import callavan.com.callavan.ui.dealfilter.adapter.DealCategoryFilterAdapter
import callavan.com.callavan.ui.dealfilter.adapter.DealDayTypeFilterAdapter
import callavan.com.callavan.ui.dealfilter.adapter.DealModeFilterAdapter
import callavan.com.callavan.ui.dealfilter.adapter.DealTypeFilterAdapter
import callavan.com.callavan.ui.dealfilter.viewmodel.DealFilterSectionEnum
import callavan.com.callavan.ui.dealfilter.viewmodel.DealFilterViewModel
import callavan.com.callavan.ui.dealfilter.viewmodel.DealFilterViewModelFactory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.customviews.FontBoldTextView

class DealFilterDialogFragment: BottomSheetDialogFragment(){

    companion object {
        /**
         * The selected data is stored only when non-null, so onCreate finds no
         * DEAL_FILTER_SELECTED_DATA key and leaves dealfilterselecteddata null. The type and mode
         * lists are always stored, even when empty.
         */
        fun newInstance(dealtypes : ArrayList<DealType>, dealmodes : ArrayList<DealMode>, dealFilterSelectedData: DealFilterSelectedData? )= DealFilterDialogFragment().apply {
            val args = Bundle().apply {
                putParcelableArrayList(DEAL_TYPES,dealtypes )
                putParcelableArrayList(DEAL_MODES, dealmodes)
                if(dealFilterSelectedData!=null) putParcelable(DEAL_FILTER_SELECTED_DATA, dealFilterSelectedData)
            }
            this.arguments = args
        }

        /**
         * Bundle keys shared by newInstance and onCreate; renaming one without the other makes
         * onCreate skip that argument.
         */
        val DEAL_TYPES = "deal types"
        val DEAL_MODES = "deal modes"
        val DEAL_FILTER_SELECTED_DATA = "deal filter selected data"
    }

    /**
     * Filled from the arguments in onCreate; any list still null is replaced by an empty list when
     * the ViewModel factory is built.
     */
    var dealtypes : ArrayList<DealType>? = null
    var dealmodes : ArrayList<DealMode>? = null
    var dealfilterselecteddata : DealFilterSelectedData? = null
    /**
     * Created once in onViewCreated, behind an isInitialized guard. The apply click in onStart
     * reads it, so onViewCreated must have run with an attached activity first, or the lateinit
     * access throws.
     */
    lateinit var dealFilterViewModel : DealFilterViewModel

    /**
     * Bottom sheet style taken from the app theme resource.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if(it.containsKey(DEAL_TYPES))
            {
                dealtypes  = it.getParcelableArrayList(DEAL_TYPES)
            }

            if(it.containsKey(DEAL_MODES))
            {
                dealmodes  = it.getParcelableArrayList(DEAL_MODES)
            }

            if(it.containsKey(DEAL_FILTER_SELECTED_DATA))
            {
                dealfilterselecteddata  = it.getParcelable(DEAL_FILTER_SELECTED_DATA)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied; the
        // window size comes from setViewConstraints instead.
        return inflater.inflate(R.layout.fragment_deal_filter, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no deal modes the sheet asks to close. dismiss() does not return from this method,
        // so the sections and observers below are still set up for the closing view.
        if(dealmodes.isNullOrEmpty())
        {
            dismiss()
        }

        //remove all child
        requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).removeAllViews()

        //one section view per filter section
        for(i in DealFilterSectionEnum.values()){
            // Children are added in values() order after the container was emptied, so child i is
            // the section for the i-th enum constant. The observers below fetch sections with
            // getChildAt(section.value), which relies on each value equalling that position.
            // Without an attached activity nothing is added, and those lookups find no child.
            activity?.let {
            val subTabView  = LayoutInflater.from(it).inflate(R.layout.deal_filter_layout_item, null, false)
                requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).addView(subTabView)
            }
        }

        activity?.let {

            // Without this guard, a second onViewCreated on the same fragment would register every
            // observer again, because they are tied to the fragment's lifecycle rather than the
            // view's.
            if(!this::dealFilterViewModel.isInitialized)
            {
                // ViewModelProvider scoped to this fragment returns the same ViewModel while the
                // fragment lives, so the factory arguments matter only the first time. Null lists
                // become empty lists here.
                dealFilterViewModel =
                    ViewModelProvider(this, DealFilterViewModelFactory(it.application,dealtypes
                        ?: ArrayList<DealType>(), dealmodes?: ArrayList<DealMode>(), dealfilterselecteddata)).get(
                        DealFilterViewModel::class.java)


                // Each time the deal type list changes, the section is hidden for a null or empty
                // list. Otherwise its header is set and a fresh adapter is built with the
                // ViewModel's current selection, so a rebuilt list starts from the chosen item.
                dealFilterViewModel.getDealtypes().observe(this, {
                    // Any exception, such as a missing section child, is logged and the section is
                    // left as it was.
                    try {
                        val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_TYPE.value)

                        if(it.isNullOrEmpty()){
                            subTabView.visibility = View.GONE
                        }else {
                            subTabView.visibility = View.VISIBLE
                            subTabView.findViewById<FontBoldTextView>(R.id.txt_filter_header).text = getString(R.string.select_deal_type)
                            subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter =
                                DealTypeFilterAdapter(it, dealFilterViewModel.getSelectedDealType(), object:AdapterClickListener<DealType>{
                                    override fun clickedInItem(
                                        position: Int,
                                        data: DealType?,
                                        adapteractionenum: AdapterActionEnum
                                    ) {
                                        // A click only forwards a non-null item to the ViewModel;
                                        // the adapter is told about selections by the
                                        // selecteddealtypelivedata observer below, through
                                        // userSelected.
                                        data?.let{dealFilterViewModel.userSelectedDealType(it)}
                                    }

                                })
                        }
                    }catch(e:Exception)
                    {
                        Log.d("Exception", "Occured")
                    }
                })

            // Same pattern as the type section. Categories are not passed in as arguments, so this
            // list comes only from what the ViewModel publishes.
            dealFilterViewModel.getDealcategories().observe(this, {
                try {
                    val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_CATEGORY.value)

                    if(it.isNullOrEmpty()){
                        subTabView.visibility = View.GONE
                    }else {
                        subTabView.visibility = View.VISIBLE
                        subTabView.findViewById<FontBoldTextView>(R.id.txt_filter_header).text = getString(R.string.select_deal_category)
                        subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter =
                            DealCategoryFilterAdapter(it, dealFilterViewModel.getSelectedDealCategory(), object: AdapterClickListener<DealCategory>{
                                override fun clickedInItem(
                                    position: Int,
                                    data: DealCategory?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    data?.let{dealFilterViewModel.userSelectedDealCategory(it)}
                                }

                            })
                    }
                }catch(e:Exception)
                {
                    Log.d("Exception", "Occured")
                }
            })

            // Mode section; this is the same list that, if empty at start, triggered dismiss()
            // above.
            dealFilterViewModel.getDealmodes().observe(this, {
                try {
                    val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_MODE.value)

                    if(it.isNullOrEmpty()){
                        subTabView.visibility = View.GONE
                    }else {
                        subTabView.visibility = View.VISIBLE
                        subTabView.findViewById<FontBoldTextView>(R.id.txt_filter_header).text = getString(R.string.select_deal_mode)
                        subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter =
                            DealModeFilterAdapter(it,  dealFilterViewModel.getSelectedDealMode(), object: AdapterClickListener<DealMode>{
                                override fun clickedInItem(
                                    position: Int,
                                    data: DealMode?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    data?.let{dealFilterViewModel.userSelectedDealMode(it)}
                                }

                            })
                    }
                }catch(e:Exception)
                {
                    Log.d("Exception", "Occured")
                }
            })

            // Day section. Unlike the other three, only an empty list hides it; a null value
            // throws inside the try and is logged.
            dealFilterViewModel.getDealdays().observe(this, {
                try {
                    val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_DAY.value)

                    if(it.isEmpty()){
                        subTabView.visibility = View.GONE
                    }else {
                        subTabView.visibility = View.VISIBLE
                        subTabView.findViewById<FontBoldTextView>(R.id.txt_filter_header).text = getString(R.string.select_day_type)
                        subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter =
                            DealDayTypeFilterAdapter(it, dealFilterViewModel.getSelectedDealDayType(), object : AdapterClickListener<DealDayType>{
                                override fun clickedInItem(
                                    position: Int,
                                    data: DealDayType?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    data?.let{dealFilterViewModel.userSelectedDealDayType(it)}
                                }

                            })
                    }
                }catch(e:Exception)
                {
                    Log.d("Exception", "Occured")
                }
            })

            // Pushes each new selected type into the section's existing adapter. If the type list
            // was empty the adapter was never set, so the cast of null throws and is only logged.
            dealFilterViewModel.selecteddealtypelivedata.observe(this,
                {
                val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_TYPE.value)

                try {
                    (subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter as DealTypeFilterAdapter).userSelected(it)
                }
                catch(e:Exception)
                {

                    Log.d("Exception", "Occured")
                }
            })

            // Same as above for categories. If this fires before the category list observer has
            // set an adapter, the cast fails and is logged; the later adapter is built from
            // getSelectedDealCategory() instead.
            dealFilterViewModel.selecteddealcategorylivedata.observe(this, Observer {
                val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_CATEGORY.value)


                try {
                    (subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter as DealCategoryFilterAdapter).userSelected(it)
                }
                catch(e:Exception)
                {

                    Log.d("Exception", "Occured")
                }
            })

            // Mode counterpart; the cast must match the adapter class set by the mode list
            // observer, or it throws and is logged.
            dealFilterViewModel.selecteddealmodelivedata.observe(this, Observer {
                val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_MODE.value)


                try {
                    (subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter as DealModeFilterAdapter).userSelected(it)
                }
                catch(e:Exception)
                {

                    Log.d("Exception", "Occured")
                }
            })

            // Day counterpart, casting to the adapter class set by the day list observer.
            dealFilterViewModel.selecteddealdayslivedata.observe(this, Observer {
                val subTabView = requireView().findViewById<LinearLayout>(R.id.llyt_main_filter).getChildAt(DealFilterSectionEnum.DEAL_DAY.value)

                try {
                    (subTabView.findViewById<RecyclerView>(R.id.rcv_filter_items).adapter as DealDayTypeFilterAdapter).userSelected(it)
                }
                catch(e:Exception)
                {

                    Log.d("Exception", "Occured")
                }
            })
            }
        }
    }

    /**
     * Window sizing is reapplied on every resume, when the dialog already exists.
     */
    override fun onResume() {
        super.onResume()
        setViewConstraints()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, so they are replaced each time the fragment starts, and
        // the view exists by then. The filter is passed on only when the parent fragment is a
        // DealFragment, and the sheet closes either way.
        requireView().findViewById<FontBoldTextView>(R.id.btn_apply).setOnClickListener {
            val selectedFilterItems = dealFilterViewModel.getSelectedFilterItems()
            when(parentFragment) {
                is DealFragment -> {
                    (parentFragment as DealFragment).applyFilter(selectedFilterItems)
                }
            }
            dismiss()
        }

        // Taps on the root layout close the sheet without applying anything.
        requireView().findViewById<RelativeLayout>(R.id.rlyt_main).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Makes the dialog window fill the screen and clears its background, so only the inflated
     * layout shows; does nothing if there is no dialog.
     */
    private fun setViewConstraints(){
        dialog?.let {
            val window = it.window
            // The attributes are edited and then assigned back, because the window applies them on
            // assignment.
            val layoutParams = window?.attributes
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.width =  ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = layoutParams
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
