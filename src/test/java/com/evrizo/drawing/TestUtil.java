/*
 * Holds shared helpers for the tests. They lay a view out at a fixed size, fetch and tap
 * RecyclerView item views, and poll until work from background threads has been posted to and run
 * on the main looper.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: laying views out, tapping list items, waiting for async work. */
final class TestUtil {

    private TestUtil() {
    }

    static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    static View item(RecyclerView list, int position) {
        // RecyclerView binds view holders only during layout, so the list is laid out both before
        // and after scrolling. Without the second layout the target position has no holder, and
        // findViewHolderForAdapterPosition returns null.
        layout(list, 1080, 4000);
        list.scrollToPosition(position);
        layout(list, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        item(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (background threads and OkHttp post to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 rounds of 25 ms, about 5 seconds. Each round runs posted main-looper
        // tasks, then sleeps so background threads can progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // A last idle picks up anything posted during the final sleep, and the assertion fails the
        // test if the condition still does not hold.
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
