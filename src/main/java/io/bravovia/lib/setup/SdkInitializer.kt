/*
 * Runs SDK requests one at a time under a shared Mutex. Each request pairs a request object with a
 * response handler in a CoroutineBlock, runs it through TimeoutRunner, and turns the resulting
 * Outcome into a KotlinMarkerBase or an Int code using the two extension helpers at the end.
 * fetchConfig and loadVersion first dispatch a TokenBlock through ConsentDispatcher. sendRequest
 * chains a token request into a SessionConfig request and reports the resulting code to its
 * callback.
 */
package io.bravovia.lib.setup

import android.content.Context
import io.bravovia.lib.cache.SdkFallbackGate
import io.bravovia.lib.campaign.ErrorState
import io.bravovia.lib.cellinfo.KotlinMarkerBase
import io.bravovia.lib.core.Failure
import io.bravovia.lib.core.Outcome
import io.bravovia.lib.core.Success
import io.bravovia.lib.setup.ConfigBlock
import io.bravovia.lib.database.ResultBox
import io.bravovia.lib.result.CoroutineBlock
import io.bravovia.lib.result.TimeoutRunner
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.runtime.ReadyCheck
import io.bravovia.lib.setup.TokenBlock
import io.bravovia.lib.session.SessionConfig
import io.bravovia.lib.session.listener.ListenerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object SdkInitializer {

    // Serializes all requests made through this object.
    val mutex = Mutex()

    fun isEnabled(): Boolean = SdkFallbackGate.needsFallback()

    suspend fun checkStatus(context: Context): Boolean {
        // This is true only when loadVersion yields 3, so the ready short-circuit and failed
        // status requests, which both give 1, make it false.
        return loadVersion(context) == 3
    }

    suspend fun fetchConfig(context: Context): KotlinMarkerBase {
        // The TokenBlock is dispatched inside the lock before the config request starts.
        return mutex.withLock {
            ConsentDispatcher.dispatch(TokenBlock(context, null))
            TimeoutRunner.run(
                timeoutMs = 76534L,
                block = CoroutineBlock(ConfigBlock(), ConfigResponseHandler()),
            ).toResult()
                ?: ErrorState(NullPointerException())
        }
    }

    suspend fun loadVersion(context: Context): Int {
        // The inner return leaves with 1 before the mutex is taken, so the lock is acquired only
        // when isReady is false.
        return if (isReady(context)) return 1 else mutex.withLock {
            ConsentDispatcher.dispatch(TokenBlock(context, null))
            TimeoutRunner.run(
                timeoutMs = 73384L,
                block = CoroutineBlock(ListenerHolder(), StatusResponseHandler()),
            ).extractCode() ?: 1
        }
    }

    /**
     * Unlike fetchConfig, this skips the consent dispatch.
     */
    suspend fun fetchResult(context: Context, name: String?): KotlinMarkerBase {
        return mutex.withLock {
            TimeoutRunner.run(
                timeoutMs = 74743L,
                block = CoroutineBlock(TokenBlock(context, name), TokenResponseHandler()),
            ).toResult()
                ?: ErrorState(NullPointerException())
        }
    }

    suspend fun sendRequest(
        context: Context,
        code: Int,
        items: List<Any>,
        name: String?,
        callback: (Int) -> Unit,
    ): KotlinMarkerBase {
        // Each early exit passes 1 to the callback before returning, so every shown path calls the
        // callback exactly once.
        if (isReady(context)) {
            callback(1)
            return ErrorState(IllegalStateException())
        }
        // Only codes 1 and 2 pass; for example, code 3 returns an ErrorState holding
        // IllegalArgumentException("3").
        if (code !in listOf(1, 2)) {
            callback(1)
            return ErrorState(IllegalArgumentException(code.toString()))
        }
        return mutex.withLock {
            val tokenResult = TimeoutRunner.run(
                timeoutMs = 74743L,
                block = CoroutineBlock(TokenBlock(context, name), TokenResponseHandler()),
            ).toResult()
            // handleResult runs while the lock is still held, so the token and session requests
            // cannot interleave with other calls.
            tokenResult.handleResult(code, items, callback)
        }
    }

    // Blocks the calling thread while the check runs on the IO dispatcher.
    fun isReady(context: Context): Boolean {
        // When SdkFallbackGate needs fallback, ReadyCheck is never run.
        return if (isEnabled()) true else {
            runBlocking(Dispatchers.IO, ReadyCheck(context))
        }
    }

    suspend fun KotlinMarkerBase?.handleResult(code: Int, items: List<Any>, callback: (Int) -> Unit): KotlinMarkerBase {
        // A null receiver is not an ErrorState, so a token Success without a KotlinMarkerBase
        // still goes on to the session request.
        return if (this is ErrorState) {
            callback(1)
            this
        } else {
            val outcome = TimeoutRunner.run(
                timeoutMs = 72992L,
                block = CoroutineBlock(SessionConfig(code, items), SessionResponseHandler()),
            )
            val resolvedCode = outcome.extractCode() ?: 1
            val finalResult = outcome.toResult()
            callback(resolvedCode)
            finalResult ?: ErrorState(NullPointerException())
        }
    }

    /**
     * Success values are cast to ResultBox without a check.
     */
    fun Outcome.extractCode(): Int? {
        return when (this) {
            is Failure<*> -> null
            is Success<*> -> (value as ResultBox).code
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A Failure becomes an ErrorState with its cause, while a Success whose result is not a
     * KotlinMarkerBase gives null, which callers replace with ErrorState(NullPointerException()).
     */
    fun Outcome.toResult(): KotlinMarkerBase? {
        return when (this) {
            is Failure<*> -> ErrorState(cause)
            is Success<*> -> (value as ResultBox).result as? KotlinMarkerBase
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
