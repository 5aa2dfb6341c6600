/*
 * Checks the wallpaper tab. It selects MainActivity's second tab, waits for ten rows, and switches
 * category tabs to check which category's rows are shown. Tapping a row opens ImageDetailsActivity
 * with an index and the image list, and its top bar shows position over count as the pager
 * scrolls. The private fetchImages is called by reflection so that queries start at chosen
 * moments: after another tab's query, and after the screen is destroyed.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.evrizo.drawing.activity.MainActivity;
import com.evrizo.drawing.entity.DataModel;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @SuppressWarnings("unchecked")
    private static List<DataModel> rows(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter of DataModel, and any other adapter throws
        // ClassCastException. getData returns the list the adapter shows, so the checks see new
        // rows as they arrive.
        return ((BaseQuickAdapter<DataModel, ?>) list.getAdapter()).getData();
    }

    @Test
    public void categoryTabsLoadTheirRowsAndATapOpensTheDetails() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(1);
        ShadowLooper.idleMainLooper();
        View page = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView list = page.findViewById(R.id.list);
        // The rows come from an asynchronous load; category 0's first image ends in c0_0.png.
        TestUtil.waitFor(() -> rows(list).size() == 10);
        assertTrue(rows(list).get(0).img.endsWith("/c0_0.png"));

        ((QMUITabSegment) page.findViewById(R.id.tabs)).selectTab(3);
        // Waits on the first row's image rather than on the count, because both categories give
        // ten rows.
        TestUtil.waitFor(() -> rows(list).get(0).img.endsWith("/c3_0.png"));
        assertEquals("汽车 1", rows(list).get(0).tags);
        // the first tab's query, ending after the one of tab 3, changes nothing
        Fragment tab2 = activity.getSupportFragmentManager().getFragments().get(1);
        // Finds the private method by name and int parameter; renaming it or changing its
        // parameter fails the test here with NoSuchMethodException.
        Method fetchImages = Tab2Frament.class.getDeclaredMethod("fetchImages", int.class);
        fetchImages.setAccessible(true);
        fetchImages.invoke(tab2, 0);
        assertTrue(rows(list).get(0).img.endsWith("/c3_0.png"));

        TestUtil.tap(list, 2);
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping position 2 sends index 2 with all ten image paths; the title shows index + 1
        // over the count, giving 3/10.
        assertEquals(2, details.getIntExtra("index", -1));
        ArrayList<String> images = details.getStringArrayListExtra("images");
        assertEquals(10, images.size());
        assertTrue(images.get(2).endsWith("/c3_2.png"));

        ImageDetailsActivity detailsActivity = Robolectric.buildActivity(ImageDetailsActivity.class, details).setup().get();
        QMUITopBarLayout topbar = detailsActivity.findViewById(R.id.topbar);
        RecyclerView pager = detailsActivity.findViewById(R.id.recyclerView);
        TestUtil.layout(pager, 480, 800);
        assertEquals("3/10", topbar.getTitleView().getText().toString());
        // The title only updates after the scroll is laid out, so the pager is laid out again
        // before expecting 4/10.
        pager.scrollToPosition(3);
        TestUtil.layout(pager, 480, 800);
        assertEquals("4/10", topbar.getTitleView().getText().toString());

        // a query that ends after the screen has gone hands nothing back
        controller.pause().stop().destroy();
        // No assertion follows; the test passes as long as starting the query on the destroyed
        // screen throws nothing.
        fetchImages.invoke(tab2, 1);
    }
}
