/*
 * Shows the subscription plans delivered through ShopContract.View in a list, and when a plan is
 * tapped it parses that plan's JSON content into detail rows shown in a bottom sheet. If the
 * content is absent or can't be parsed, it opens PlanConfigActivity with the plan id instead.
 * initView wires the views and calls the presenter's config(), fetchData calls info(), and results
 * arrive through onPlanList or onPlanListError. The currency symbol from the user config is shared
 * by the list adapter and the detail sheet, and mPlanBean remembers which plan the open sheet
 * belongs to.
 */
package com.pelmelio.ui.shop

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.app.dp
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.setErrorView
import com.pelmelio.app.setParams
import com.pelmelio.app.spaceView
import com.pelmelio.app.toPriceShow
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.mvp.presenter.ShopPresenter
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flipboard.bottomsheet.BottomSheetLayout
import com.pelmelio.base.BaseFragment
import com.pelmelio.view.MyTextView

@AndroidEntryPoint(BaseFragment::class)
class ShopFragment @Inject constructor() : Hilt_ShopFragment<ShopPresenter>(), ShopContract.View {

    // The views of fragment_shop and view_plan_detail, looked up under their layout names.
    private val recycler_view get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)
    private val refresh_layout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    private val status_bar_view get() = requireView().findViewById<View>(R.id.status_bar_view)
    private val bottom_sheet get() = requireView().findViewById<BottomSheetLayout>(R.id.bottom_sheet)
    /**
     * These View extensions search inside whatever view they are called on, here
     * mPlanDetailLayout; inside its run blocks View.recycler_view shadows the fragment-level
     * recycler_view.
     */
    private val View.ib_close get() = findViewById<View>(R.id.ib_close)
    private val View.sl_detail get() = findViewById<View>(R.id.sl_detail)
    private val View.recycler_view get() = findViewById<RecyclerView>(R.id.recycler_view)
    private val View.tv_name get() = findViewById<MyTextView>(R.id.tv_name)
    private val View.tv_balance get() = findViewById<MyTextView>(R.id.tv_balance)
    private val View.tv_type get() = findViewById<MyTextView>(R.id.tv_type)
    private val View.tv_traffic get() = findViewById<MyTextView>(R.id.tv_traffic)

    @Inject
    lateinit var rvAdapter: ShopAdapter
    @Inject
    lateinit var mShopDetailAdapter: ShopDetailAdapter
    /**
     * Used by showDetail; stays at this default until onPlanList supplies the configured symbol.
     */
    private var currencySymbol = "¥"
    /**
     * Set only by showDetail, so the sheet's detail button does nothing until a sheet has been
     * shown.
     */
    private var mPlanBean: PlanBean? = null

    /**
     * Inflated once with no parent and reused for every sheet, so its listeners, adapter and
     * header and footer are set up a single time.
     */
    private val mPlanDetailLayout by lazy {
        LayoutInflater.from(mActivity).inflate(R.layout.view_plan_detail, null)
    }

    /**
     * Must run only once (initView does this), since each call adds another header and footer
     * spacer to mShopDetailAdapter.
     */
    private fun initDetailLayout() {
        mPlanDetailLayout.run {
            ib_close.setOnClickListener {
                bottom_sheet.dismissSheet()
            }
            sl_detail.setOnClickListener {
                val planBean = mPlanBean ?: return@setOnClickListener
                mActivity?.run {
                    val bundle = bundleOf("id" to planBean.id)
                    startActivity(Intent(this, PlanConfigActivity::class.java).putExtras(bundle))
                }
            }
        }
        mPlanDetailLayout.recycler_view.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mShopDetailAdapter
        }
        mShopDetailAdapter.run {
            addHeaderView(spaceView(0, 12.dp))
            addFooterView(spaceView(0, 28.dp))
        }
    }

    private fun initRecyclerView() {
        recycler_view.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = rvAdapter
        }
        rvAdapter.run {
            addHeaderView(spaceView(0, 12.dp))
            // The empty listener only enables the load-more module; onPlanList ends loading right
            // away because all plans arrive in one list.
            loadMoreModule.setOnLoadMoreListener { }
            // Both the row root and its detail view lead to the same branch below.
            addChildClickViewIds(R.id.sl_root, R.id.sl_detail)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.sl_detail, R.id.sl_root -> {
                        // Plans without a detail list open the config screen directly
                        if (item.content.isNullOrEmpty()) {
                            mActivity?.run {
                                val bundle = bundleOf("id" to item.id)
                                startActivity(Intent(this, PlanConfigActivity::class.java).putExtras(bundle))
                            }
                            return@setOnItemChildClickListener
                        }
                        // Malformed JSON becomes an empty list rather than throwing, and the
                        // isNullOrEmpty check below also covers a null result from Gson.
                        val list = try {
                            Gson().fromJson<List<ShopDetailItemModel>>(
                                item.content,
                                object : TypeToken<List<ShopDetailItemModel>>() {}.type
                            )
                        } catch (e: Exception) {
                            emptyList<ShopDetailItemModel>()
                        }
                        // Unparsable or empty content falls back to the same config screen as
                        // missing content.
                        if (list.isNullOrEmpty()) {
                            mActivity?.run {
                                val bundle = bundleOf("id" to item.id)
                                startActivity(Intent(this, PlanConfigActivity::class.java).putExtras(bundle))
                            }
                            return@setOnItemChildClickListener
                        }
                        showDetail(item, list)
                    }
                }
            }
        }
    }

    /**
     * The label and price come from the first non-null price, in the order month, quarter,
     * half-year, year, two-year, three-year, one-time. For example, if month_price is null and
     * quarter_price is set, the sheet shows the quarterly label with that price. If every price is
     * null, both stay blank.
     */
    private fun showDetail(item: PlanBean, list: List<ShopDetailItemModel>) {
        mPlanBean = item
        var priceShow = ""
        var type = ""
        when {
            item.month_price != null -> {
                priceShow = item.month_price.toPriceShow()
                type = "月付"
            }
            item.quarter_price != null -> {
                priceShow = item.quarter_price.toPriceShow()
                type = "季付"
            }
            item.half_year_price != null -> {
                priceShow = item.half_year_price.toPriceShow()
                type = "半年付"
            }
            item.year_price != null -> {
                priceShow = item.year_price.toPriceShow()
                type = "年付"
            }
            item.two_year_price != null -> {
                priceShow = item.two_year_price.toPriceShow()
                type = "两年付"
            }
            item.three_year_price != null -> {
                priceShow = item.three_year_price.toPriceShow()
                type = "三年付"
            }
            item.onetime_price != null -> {
                priceShow = item.onetime_price.toPriceShow()
                type = "一次性"
            }
        }
        mPlanDetailLayout.run {
            tv_name.text = item.name
            // With no price found this shows only the symbol and a space.
            tv_balance.text = "$currencySymbol $priceShow"
            tv_type.text = type
            tv_traffic.text = item.transfer_enable.matchTrafficUnlimited()
        }
        mShopDetailAdapter.setList(list)
        bottom_sheet.showWithSheetView(mPlanDetailLayout, null)
    }

    /**
     * The detail layout is prepared before any tap can reach showDetail. The refresh indicator is
     * turned on before config() is requested.
     */
    override fun initView() {
        status_bar_view.setParams(h = statusBarHeight)
        initDetailLayout()
        initRefreshLayout(refresh_layout)
        initRecyclerView()
        refresh_layout.isRefreshing = true
        mPresenter?.config()
    }

    override fun fetchData() {
        mPresenter?.info()
    }

    /**
     * Closes the sheet so it is not still showing when the fragment resumes.
     */
    override fun onPause() {
        super.onPause()
        bottom_sheet.dismissSheet()
    }

    /**
     * Stores the symbol for later showDetail calls and passes the same value to the list adapter.
     * Falls back to "¥" when the config has none.
     */
    override fun onPlanList(list: List<PlanBean>, bean: UserConfigBean) {
        currencySymbol = bean.currency_symbol ?: "¥"
        rvAdapter.setCurrencySymbol(bean.currency_symbol ?: "¥")
        rvAdapter.setList(list)
        rvAdapter.loadMoreModule.loadMoreEnd()
        if (list.isEmpty()) {
            // An empty plan list shows a placeholder message in place of rows.
            rvAdapter.setErrorView("暂无订阅计划")
        }
    }

    /**
     * The exception message is parsed as an ApiResponse body. The text shown is the last email
     * error, else the last password error, else the response message. If parsing fails or all
     * three are null, the raw exception message is shown.
     */
    override fun onPlanListError(e: ApiException.RespException) {
        // The error body may carry field errors; show the most specific message available
        val response = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (parseError: Exception) {
            parseError.printStackTrace()
            null
        }
        val errorText = response?.run {
            errors?.email?.last() ?: run {
                errors?.password?.last() ?: message
            }
        } ?: e.message
        // Clears any previous plans so only the error view is visible.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorText)
    }

    /**
     * Returns false when the back press was used to close an open sheet, and true when the caller
     * should handle back normally.
     */
    fun shouldOnBackPressed(): Boolean {
        bottom_sheet.run {
            return when {
                isSheetShowing() -> {
                    dismissSheet()
                    false
                }
                else -> true
            }
        }
    }

    override fun createPresenter() = ShopPresenter(this)

    override fun initLayoutId() = R.layout.fragment_shop

}
