/*
 * Finds scroll-capture candidates under a root node and picks the one that sorts last by top edge,
 * with ties broken by a key taken from its bounds. It builds a CaptureSession for that candidate
 * and hands a scroll-capture target for it to the given callback. The session is given this
 * controller as its listener, so its startCapture and stopCapture calls flip the boolean that
 * isCapturing reports. When no candidate is picked, startLanreVan returns before any session or
 * target is made, and the callback is never called.
 */
package app.lanrevan

import G0.n_2
import Q.u1_2
import S.b_2
import U0.p_2
import U0.s_2
import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import j0.U1_2
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import z0.t_2

class LanreVanController : CaptureSession.CaptureListener {
    /**
     * The capture flag starts as false and is read and written only through its value property.
     */
    private val isCapturing = u1_2.f(false)

    private fun setCapturing(capturing: Boolean) {
        isCapturing.value = capturing
    }

    /**
     * Called back by the CaptureSession that startLanreVan creates, because the controller is
     * passed to it as captureListener.
     */
    override fun startCapture() {
        setCapturing(true)
    }

    override fun stopCapture() {
        setCapturing(false)
    }

    fun isCapturing(): Boolean = isCapturing.value

    /**
     * The view and context are used only after a candidate is chosen: the context becomes the
     * session's coroutine scope, and the view anchors the returned target.
     */
    fun startLanreVan(
        view: View,
        root: n_2,
        context: CoroutineContext,
        scrollTargetCallback: Consumer<ScrollCaptureTarget>,
    ) {
        val candidates = b_2(arrayOfNulls<CaptureCandidate>(16), 0)
        val node = root.a()
        val candidateAdder = CandidateAdder(candidates)
        // Every candidate that collectCandidates reports is appended, in the order it is found,
        // before any sorting happens.
        ScrollTargetFinder.collectCandidates(node, onCandidate = candidateAdder)
        // After sorting, the preferred candidate is the last one.
        candidates.J(compareBy(TopEdgeKeyComparator, ScrollRangeKeyComparator))
        val firstCandidate = if (candidates.w()) null else candidates.s()[candidates.u() - 1]
        firstCandidate ?: return
        // A fresh scope is built for each call, so each session runs in its own scope over the
        // caller's context.
        val coroutineScope = CoroutineScope(context)
        val session =
            CaptureSession(
                scrollView = firstCandidate.scrollView(),
                scrollBounds = firstCandidate.bounds(),
                coroutineScope = coroutineScope,
                captureListener = this,
            )
        val boundsInScreen = t_2.b(firstCandidate.node())
        // The offset taken from the candidate's bounds supplies the x and y of positionInWindow.
        val offset = firstCandidate.bounds().i()
        val target =
            createLanreVanTarget(
                view = view,
                localVisibleRect = U1_2.a(s_2.b(boundsInScreen)),
                positionInWindow = Point(p_2.f(offset), p_2.g(offset)),
                callback = createLanreVanCallback(session),
            ).apply {
                // The scroll bounds are the candidate's own bounds, which are the same bounds the
                // session was given.
                setScrollBounds(U1_2.a(firstCandidate.bounds()))
            }

        scrollTargetCallback.accept(target)
    }

    /**
     * Passed as onCandidate, so each found candidate is added to the shared list that
     * startLanreVan sorts afterwards.
     */
    private class CandidateAdder(
        private val candidates: b_2<CaptureCandidate>,
    ) : (CaptureCandidate) -> Unit {
        override fun invoke(candidate: CaptureCandidate) {
            candidates.f(candidate)
        }
    }

    /**
     * Primary sort key, the candidate's top edge; these are key selectors for compareBy, not
     * Comparator instances.
     */
    private object TopEdgeKeyComparator : (CaptureCandidate) -> Comparable<*> {
        override fun invoke(candidate: CaptureCandidate): Comparable<*> = candidate.topEdge()
    }

    /**
     * Secondary key, used only when two candidates have the same top edge.
     */
    private object ScrollRangeKeyComparator : (CaptureCandidate) -> Comparable<*> {
        override fun invoke(candidate: CaptureCandidate): Comparable<*> = candidate.bounds().e()
    }
}
