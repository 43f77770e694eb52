/*
 * Exercises small coroutine and flow helpers, each test alone inside runBlocking under
 * Robolectric. The tests cover operators that reshape or share a flow, that move upstream work to
 * another context, that map or forward elements by casting them, and that handle failures and
 * cancellation. No state is shared between tests: each builds its own flows, channel or executor,
 * then asserts on emitted values, object identity and toString texts.
 */
package app.core

import io.ktor.utils.io.ByteChannelSequentialJVM
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlowPiecesTest {
	@Test
	fun distinctUntilChangedDropsRepeatsAndKeepsAFlowAlreadyDistinct() = runBlocking<Unit> {
		// Only adjacent repeats are dropped: 1,1,2,2,1 collapses to 1,2,1, and the last 1 survives
		// because its neighbour is 2.
		val distinct = flowOf(1, 1, 2, 2, 1).distinctUntilChanged(identitySelector, areEqualComparator)
		assertEquals(listOf(1, 2, 1), distinct.toList())
		// Applying the same selector and comparator again returns the same instance instead of
		// wrapping it.
		assertSame(distinct, distinct.distinctUntilChanged(identitySelector, areEqualComparator))
		// A different selector gives a new flow; the parities of 1,2,1 are 1,0,1 with no adjacent
		// equal pair, so the output is unchanged.
		val byParity = distinct.distinctUntilChanged({ it % 2 }, areEqualComparator)
		assertNotSame(distinct, byParity)
		assertEquals(listOf(1, 2, 1), byParity.toList())
	}

	@Test
	fun lazilySharedFlowStartsOnceAtTheFirstSubscriber() = runBlocking<Unit> {
		var starts = 0
		// The upstream never completes after its single emission, so the replay of 1 serves later
		// subscribers; starts counts how often the upstream body runs.
		val shared = flow { starts++; emit("value"); awaitCancellation() }.shareIn(this, LazySharingStrategy(), 1)
		// Yielding gives the sharing coroutine a chance to run; starts staying 0 shows nothing is
		// collected before a subscriber appears.
		yield()
		assertEquals(0, starts)
		assertEquals("value", shared.first())
		assertEquals("value", shared.first())
		// Two subscribers still mean one start: the upstream is not restarted when the first
		// subscriber's first() finishes.
		assertEquals(1, starts)
		assertEquals("SharingStarted.Lazily", LazySharingStrategy().toString())
		// Cancels the sharing coroutine, which otherwise keeps runBlocking from returning because
		// of awaitCancellation.
		coroutineContext.cancelChildren()
	}

	@Test
	fun loadingFlagsAreMappedFromConnectionGroupStates() = runBlocking<Unit> {
		// Each state's flag, null included, passes through in order.
		val flags = BooleanFlowMapper(flowOf(ConnectionGroupState(true), ConnectionGroupState(null))).toList()
		assertEquals(listOf(true, null), flags)
		// An element that is not a state makes collection fail with ClassCastException.
		assertThrows(ClassCastException::class.java) { runBlocking { BooleanFlowMapper(flowOf("loading")).toList() } }
	}

	@Test
	fun upstreamRunsInItsContextWithOrWithoutAChannel() = runBlocking<Unit> {
		// Emits the collecting coroutine's name, or null when none is set, to show which context
		// the upstream runs in.
		val names = flow { emit(currentCoroutineContext()[CoroutineName]?.name) }
		assertEquals(listOf(null), UpstreamFlowOperator(names).toList())
		assertEquals(listOf("upstream"), UpstreamFlowOperator(names, CoroutineName("upstream")).toList())
		val threads = flow { emit(Thread.currentThread().name) }
		// With a dispatcher the upstream runs on a thread of the Default pool, whose names start
		// with DefaultDispatcher.
		assertTrue(UpstreamFlowOperator(threads, Dispatchers.Default).toList().single().startsWith("DefaultDispatcher"))
		// Adding buffer(1) after the operator still delivers all three values in order.
		assertEquals(listOf(1, 2, 3), UpstreamFlowOperator(flowOf(1, 2, 3)).buffer(1).toList())
	}

	@Test
	fun upstreamChannelFlowPrintsItsSourceThenItsChannelSettings() {
		val source = flowOf(1)
		// toString is the source's own text, then the operator name with its capacity.
		assertEquals("$source -> UpstreamFlowOperator[capacity=4]", UpstreamFlowOperator(source, capacity = 4).toString())
	}

	@Test
	fun aFailingHandlerKeepsTheCauseAsSuppressed() = runBlocking<Unit> {
		// A no-op collector serves as the receiver the helper is called on.
		val scope = FlowCollector<Any?> {}
		val cause = IllegalStateException("cause")
		// When the handler throws a different exception, that one propagates and carries the
		// original cause as suppressed.
		val thrown = assertThrows(IllegalArgumentException::class.java) {
			runBlocking { scope.runSuppressingCause({ throw IllegalArgumentException("handler") }, cause) }
		}
		assertArrayEquals(arrayOf<Throwable>(cause), thrown.suppressed)
		val same = assertThrows(IllegalStateException::class.java) {
			// When the handler rethrows the cause itself, the same object comes out with nothing
			// suppressed.
			runBlocking { scope.runSuppressingCause({ throw it!! }, cause) }
		}
		assertSame(cause, same)
		assertEquals(0, same.suppressed.size)
	}

	@Test
	fun cancelFutureHandlerCancelsOnlyWithACause() {
		val executor = Executors.newSingleThreadScheduledExecutor()
		try {
			// A task an hour away stays pending for the whole test, so only the handler can cancel
			// it.
			val future = executor.schedule({}, 1, TimeUnit.HOURS)
			val handler = CancelFutureHandler(future)
			// A null cause counts as normal completion: the handler returns Unit and leaves the
			// future running.
			assertSame(Unit, handler.invoke(null))
			assertFalse(future.isCancelled)
			handler.invoke(RuntimeException())
			assertTrue(future.isCancelled)
			assertEquals("CancelFutureOnCancel[$future]", handler.toString())
		} finally {
			// shutdownNow drops the still-scheduled task so the executor thread does not outlive
			// the test.
			executor.shutdownNow()
		}
	}

	@Test
	fun utf8LineStepWaitsForTheRequestedBytes() = runBlocking<Unit> {
		// Starts with an empty buffer and autoFlush on, so each write is readable at once.
		val channel = ByteChannelSequentialJVM(ChunkBuffer.Empty, true)
		// UNDISPATCHED runs the step up to its first suspension, so it is already waiting before
		// any byte is written.
		val step = async(start = CoroutineStart.UNDISPATCHED) { readUtf8LineStep(channel)(3) }
		channel.writeFully(byteArrayOf(1, 2))
		yield()
		// After two of the three requested bytes the step is still suspended.
		assertFalse(step.isCompleted)
		channel.writeFully(byteArrayOf(3))
		assertNull(step.await())
		// The step returned null once the third byte arrived, and all 3 bytes are still readable,
		// so waiting did not consume them.
		assertEquals(3, channel.availableForRead)
	}

	@Test
	fun itemForwarderPassesItemsToItsHandler() {
		val item = object : ForwardedItem {}
		val forwarder = ItemForwarder { listOf(it) }
		assertEquals(listOf(item), forwarder.invoke(item))
		// Anything that is not a ForwardedItem fails with ClassCastException.
		assertThrows(ClassCastException::class.java) { forwarder.invoke("not an item") }
	}
}
