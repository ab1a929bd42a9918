/*
 * Retrofit contract for the server API, grouped into passport, user, plan, order, invite, ticket
 * and notice calls. Each call is a suspend function, and Gson decodes its JSON reply into
 * ApiResponse with the payload type named in the generic. POST calls take a prebuilt RequestBody,
 * so the caller chooses the encoding. A non-2xx reply surfaces as a Retrofit HttpException, which
 * ApiException.handleException turns into a RespException.
 */
package com.pelmelio.net

import com.pelmelio.mvp.response.CheckLoginBean
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.mvp.response.VersionBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with '/', so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries.
 */
interface ApiService {
    /***************************************************/
    /** login */
    /***************************************************/
    @POST("/api/v1/passport/auth/login")
    suspend fun login(@Body body: RequestBody): ApiResponse<LoginBean>

    @POST("/api/v1/passport/auth/register")
    suspend fun register(@Body body: RequestBody): ApiResponse<LoginBean>

    @POST("/api/v1/passport/auth/getQuickLoginUrl")
    suspend fun quickLoginUrl(@Body body: RequestBody): ApiResponse<String>

    @POST("/api/v1/passport/comm/sendEmailVerify")
    suspend fun sendEmailVerify(@Body body: RequestBody): ApiResponse<Boolean>

    @GET("/api/v1/guest/comm/config")
    suspend fun config(): ApiResponse<ConfigBean>

    @POST("/api/v1/passport/auth/forget")
    suspend fun resetPwd(@Body body: RequestBody): ApiResponse<Boolean>

    /***************************************************/
    /** user */
    /***************************************************/
    @GET("/api/v1/user/info")
    suspend fun info(): ApiResponse<InfoBean>

    /**
     * Statistics come back as a positional list of integers with no field names.
     */
    @GET("/api/v1/user/getStat")
    suspend fun stat(): ApiResponse<List<Int>>

    @GET("/api/v1/user/getSubscribe")
    suspend fun sub(): ApiResponse<SubBean>

    @POST("/api/v1/user/update")
    suspend fun userUpdate(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/changePassword")
    suspend fun changePwd(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/transfer")
    suspend fun transfer(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/ticket/withdraw")
    suspend fun withdraw(@Body body: RequestBody): ApiResponse<Boolean>

    /***************************************************/
    /** server */
    /***************************************************/
    @GET("/api/v1/user/plan/fetch")
    suspend fun plan(@Query("id") id: Int): ApiResponse<PlanBean>

    /**
     * Same path as plan(id). Without the id query the reply is decoded as a list, and with it as a
     * single PlanBean, so each method must keep its own generic type.
     */
    @GET("/api/v1/user/plan/fetch")
    suspend fun planList(): ApiResponse<List<PlanBean>>

    /***************************************************/
    /** order*/
    /***************************************************/
    @GET("/api/v1/user/order/fetch")
    suspend fun orderList(): ApiResponse<List<OrderBean>>

    @GET("/api/v1/user/order/getPaymentMethod")
    suspend fun paymentList(): ApiResponse<List<PaymentBean>>

    @POST("/api/v1/user/order/save")
    suspend fun orderSave(@Body body: RequestBody): ApiResponse<String>

    /**
     * data is typed Any, so Gson leaves it as a generic map, list, string, number or boolean, and
     * the caller must inspect it.
     */
    @POST("/api/v1/user/order/checkout")
    suspend fun orderCheckout(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Order status arrives as a bare Int in data; the trade_no value is sent as the query
     * unchanged.
     */
    @GET("/api/v1/user/order/check")
    suspend fun orderCheck(@Query("trade_no") tradNo: String): ApiResponse<Int>

    @GET("/api/v1/user/order/detail")
    suspend fun orderDetail(@Query("trade_no") tradNo: String): ApiResponse<OrderBean>

    @POST("/api/v1/user/order/cancel")
    suspend fun orderCancel(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/coupon/check")
    suspend fun checkCoupon(@Body body: RequestBody): ApiResponse<CouponBean>

    /***************************************************/
    /** invite */
    /***************************************************/
    @GET("/api/v1/user/invite/fetch")
    suspend fun invite(): ApiResponse<InviteBean>

    @GET("/api/v1/user/invite/save")
    suspend fun inviteAdd(): ApiResponse<Boolean>

    @GET("/api/v1/user/invite/details")
    suspend fun inviteDetails(): ApiResponse<List<CommissionBean>>

    /***************************************************/
    /** ticket */
    /***************************************************/
    @POST("/api/v1/user/ticket/save")
    suspend fun ticketAdd(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("/api/v1/user/ticket/close")
    suspend fun ticketClose(@Body body: RequestBody): ApiResponse<Boolean>

    @GET("/api/v1/user/ticket/fetch")
    suspend fun ticketList(): ApiResponse<List<TicketBean>>

    /**
     * Shares ticketList's path. Here the id query selects one ticket, and the reply is decoded as
     * a TicketMsgBean instead of a list.
     */
    @GET("/api/v1/user/ticket/fetch")
    suspend fun ticketMsg(@Query("id") id: Int): ApiResponse<TicketMsgBean>

    @POST("/api/v1/user/ticket/reply")
    suspend fun ticketReply(@Body body: RequestBody): ApiResponse<Boolean>

    /***************************************************/
    /** notice */
    /***************************************************/
    @GET("/api/v1/user/notice/fetch")
    suspend fun notice(): ApiResponse<List<NoticeBean>>

    @GET("/api/v1/user/checkLogin")
    suspend fun checkLogin(): ApiResponse<CheckLoginBean>

    @GET("/api/v1/user/comm/config")
    suspend fun userConfig(): ApiResponse<UserConfigBean>

    @GET("/api/v1/user/stat/getTrafficLog")
    suspend fun trafficLog(): ApiResponse<List<TrafficLogBean>>

    /**
     * This call sends a token as a URL query parameter, in addition to the Authorization header
     * that the shared client adds to every request.
     */
    @GET("/api/v1/client/app/getVersion")
    suspend fun version(@Query("token") token: String): ApiResponse<VersionBean>
}
