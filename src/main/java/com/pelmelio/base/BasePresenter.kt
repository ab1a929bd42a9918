/*
 * Runs panel requests for a view on a main-thread coroutine scope. executeRequest unwraps the
 * response's data, and executeAnyRequest performs any suspend call, toggles the view's loading
 * state and routes the result. An auth failure sends the view to login instead of calling the
 * error callback. detachView drops the view and cancels the scope, so requests made after it
 * launch nothing.
 */
package com.pelmelio.base

import com.pelmelio.app.ENV
import com.pelmelio.app.MyApp
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.net.ApiService
import com.pelmelio.net.ApiServicePoint
import com.pelmelio.net.ControlApiService
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BasePresenter<V : BaseView>(view: V) {
    var mView: V? = view
        private set

    private val scope = MainScope()

    private val servicePoint: ApiServicePoint
        get() = EntryPointAccessors.fromApplication(MyApp.context, ApiServicePoint::class.java)

    /** Built on each use, so a base URL saved from the control file applies at once. */
    protected val apiService: ApiService get() = servicePoint.apiService()
    protected val controlApiService: ControlApiService get() = servicePoint.controlApiService()

    /** Runs a panel call and hands its data on; a missing data field counts as an error. */
    fun <T> executeRequest(
        showLoading: Boolean = false,
        action: suspend () -> ApiResponse<T>,
        success: (T) -> Unit,
        error: (ApiException.RespException) -> Unit
    ) = executeAnyRequest(showLoading, {
        val response = action()
        // A null data field throws a NO_DATA error, carrying the server's message or a fallback
        // text, so success only ever receives data.
        response.data ?: throw ApiException.ServerException(ApiException.Error.NO_DATA, response.message ?: "暂无数据")
    }, success, error)

    fun <T> executeAnyRequest(
        showLoading: Boolean = false,
        action: suspend () -> T,
        success: (T) -> Unit,
        error: (ApiException.RespException) -> Unit
    ) {
        if (showLoading) mView?.showLoading()
        scope.launch {
            val result = try {
                Result.success(action())
            } catch (e: CancellationException) {
                // Rethrown so cancellation stops the coroutine instead of reaching the error
                // callback.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (showLoading) mView?.hideLoading()
            // Every failure passes through handleException first; a code equal to
            // ENV.ERROR.AUTH_FAILED goes to toLogin instead of error.
            result.fold(success) {
                val resp = ApiException.handleException(it)
                if (resp.code == ENV.ERROR.AUTH_FAILED) mView?.toLogin() else error(resp)
            }
        }
    }

    fun detachView() {
        mView = null
        scope.cancel()
    }
}
