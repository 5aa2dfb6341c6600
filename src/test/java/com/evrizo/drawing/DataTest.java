/*
 * Checks the data layer against the shipped data and resources, the MD5 and colour helpers,
 * selection in GraffitiColorAdapter, and that each list adapter binds its items into real views.
 * Adapters are bound inside a RecyclerView whose context is an AboutActivity.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.AboutActivity;
import com.evrizo.drawing.adapter.AddAdapter;
import com.evrizo.drawing.adapter.GraffitiColorAdapter;
import com.evrizo.drawing.adapter.ModelAdapter;
import com.evrizo.drawing.adapter.MoreDrawAdapter;
import com.evrizo.drawing.adapter.Tab3Adapter;
import com.evrizo.drawing.adapter.VideoAdapter;
import com.evrizo.drawing.adapter.WallpaperAdapter;
import com.evrizo.drawing.entity.PaletteModel;
import com.evrizo.drawing.entity.VideoModel;
import com.evrizo.drawing.util.ColorResources;
import com.evrizo.drawing.util.ColorUtils;
import com.evrizo.drawing.util.DataDatabase;
import com.evrizo.drawing.util.Md5Util;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void databaseQueriesReadTheShippedData() {
        List<PaletteModel> palettes = DataDatabase.queryPalettes(1);
        // queryPalettes(1) returns two rows, the second with paletteId 1 and its colours as one
        // comma-separated string; an unmatched argument returns an empty list, not null.
        assertEquals(2, palettes.size());
        assertEquals(1, palettes.get(1).getPaletteId());
        assertEquals("#D64431,#B83B5D,#7F3728", palettes.get(1).getColors());
        assertTrue(DataDatabase.queryPalettes(99).isEmpty());
        // Ten tab-3 rows ship; the first row's type is asserted, so row order matters.
        assertEquals(10, DataDatabase.queryTab3Models().size());
        assertEquals("美女", DataDatabase.queryTab3Models().get(0).type);
        assertTrue(DataDatabase.queryDataModels("未知").isEmpty());
    }

    @Test
    public void colourResourcesFindEveryThumbnailAndPicture() {
        assertEquals(40, ColorResources.getThumbResIds().size());
        assertEquals(40, ColorResources.getRawResIds().size());
        // 0 is never a valid Android resource id, so a 0 would mean a name that resolved to
        // nothing.
        assertFalse(ColorResources.getThumbResIds().contains(0));
        assertFalse(ColorResources.getRawResIds().contains(0));
        // 24 palette colours; DrawingTest divides the colour strip by the same 24.
        assertEquals(24, ColorResources.getColorPalette().size());
        assertTrue(ColorResources.readAssetText("privacy_policy.html").contains("function setCompany"));
        // A missing asset reads as an empty string rather than an exception.
        assertEquals("", ColorResources.readAssetText("missing.txt"));
    }

    @Test
    public void md5AndHexColours() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // null hashes to an empty string instead of throwing.
        assertEquals("", Md5Util.md5(null));
        // Each channel becomes two lowercase hex digits, zero-padded: 0 gives 00 and 16 gives 10.
        assertEquals("#ff0010", ColorUtils.toHexColor(255, 0, 16));
        int random = ColorUtils.randomInt(200, 202);
        // The upper bound is exclusive: (200, 202) may give only 200 or 201.
        assertTrue(random == 200 || random == 201);
    }

    @Test
    public void selectionMovesOnlyToAnotherPositionInRange() {
        GraffitiColorAdapter adapter = new GraffitiColorAdapter();
        // 0 is refused because it is already selected, and getItemCount() because it is past the
        // last item.
        assertFalse(adapter.setSelectedPosition(0));
        assertFalse(adapter.setSelectedPosition(adapter.getItemCount()));
        assertTrue(adapter.setSelectedPosition(5));
        assertEquals(5, adapter.getSelectedPosition());
    }

    private static View bound(AboutActivity host, RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Binds one position through a real layout so the holder's views exist for inspection.
        return TestUtil.item(list, position);
    }

    @Test
    public void listAdaptersBindTheirItems() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Integer> icons = Arrays.asList(R.mipmap.x01, R.mipmap.x02);
        assertNotNull(((ImageView) bound(host, new AddAdapter(icons), 1).findViewById(R.id.img)).getDrawable());

        ModelAdapter models = new ModelAdapter(icons);
        models.setSelectedPosition(1);
        // Unselected items hide the marker with INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, bound(host, models, 0).findViewById(R.id.v_item).getVisibility());
        assertEquals(View.VISIBLE, bound(host, models, 1).findViewById(R.id.v_item).getVisibility());

        MoreDrawAdapter more = new MoreDrawAdapter();
        more.setList(icons);
        assertNotNull(((ImageView) bound(host, more, 0).findViewById(R.id.iv)).getDrawable());

        VideoAdapter videos = new VideoAdapter();
        videos.setList(Arrays.asList(new VideoModel("file:///android_asset/wallpaper/c0_0.png", "第一课")));
        assertEquals("第一课", ((TextView) bound(host, videos, 0).findViewById(R.id.title)).getText().toString());

        // its 42 links are on the internet, which is not reached here: the items are counted, not loaded
        assertEquals(42, new WallpaperAdapter().getItemCount());

        Tab3Adapter tab3 = new Tab3Adapter();
        tab3.setList(Arrays.asList("file:///android_asset/wallpaper/c1_0.png"));
        assertNotNull(((ImageView) bound(host, tab3, 0).findViewById(R.id.img)).getDrawable());
    }
}
