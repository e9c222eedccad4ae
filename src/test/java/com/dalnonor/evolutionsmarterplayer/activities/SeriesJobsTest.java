package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.strings;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The series browse jobs: the Series tab and a category's series. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SeriesJobsTest {

    @Test
    public void seriesTabListsCategoriesWithTheirSeriesAndFiltersAndSorts() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        dashboard.findViewById(R.id.ll_series).performClick();
        View root = dashboard.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Kids") != null && text(root, "Cold Files") != null);
        List<String> shown = strings(root);
        assertTrue(shown.indexOf("ALL") < shown.indexOf("Crime"));
        assertTrue(shown.indexOf("Crime") < shown.indexOf("Kids"));
        assertTrue(shown.subList(shown.indexOf("Crime"), shown.indexOf("Kids")).contains("Cold Files"));

        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("kid");
        AppFlow.await(() -> text(root, "Crime") == null);
        assertNotNull(text(root, "Kids"));
        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("");
        AppFlow.await(() -> text(root, "Crime") != null);

        dashboard.findViewById(R.id.iv_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        View sortBox = SeriesViews.newestWindow();
        ((RadioButton) sortBox.findViewById(R.id.rb_ztoa)).setChecked(true);
        sortBox.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> strings(root).indexOf("Kids") < strings(root).indexOf("Crime"));
        shown = strings(root);
        assertTrue(shown.indexOf("Crime") < shown.indexOf("ALL"));
        assertTrue(shown.indexOf("Sky Garden") < shown.indexOf("Paper Boats"));
        assertEquals("3", AppPreferences.getSeriesSort(dashboard));
    }

    @Test
    public void categoryMoreOpensItsSeriesGridWithSearchCancelAndSort() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        dashboard.findViewById(R.id.ll_series).performClick();
        View root = dashboard.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Kids") != null);
        List<TextView> titles = SeriesViews.texts(root);
        List<String> shown = strings(root);
        titles.get(shown.subList(0, shown.indexOf("Crime")).size() + shown.subList(shown.indexOf("Crime"), shown.size()).indexOf("More")).performClick();
        Intent more = AppFlow.nextStarted(dashboard);
        SeriesSubcategoryActivity grid = Robolectric.buildActivity(SeriesSubcategoryActivity.class, more).setup().get();
        View gridRoot = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(gridRoot, "Cold Files") != null);
        assertEquals("Crime", ((TextView) grid.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(strings(gridRoot).indexOf("Night Desk") < strings(gridRoot).indexOf("Cold Files"));
        assertNull(text(gridRoot, "Paper Boats"));

        grid.findViewById(R.id.iv_search).performClick();
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("cold");
        AppFlow.await(() -> text(gridRoot, "Night Desk") == null);
        assertNotNull(text(gridRoot, "Cold Files"));
        grid.findViewById(R.id.iv_cancel).performClick();
        AppFlow.await(() -> text(gridRoot, "Night Desk") != null);

        grid.findViewById(R.id.ll_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        View sortBox = SeriesViews.newestWindow();
        ((RadioButton) sortBox.findViewById(R.id.rb_atoz)).setChecked(true);
        sortBox.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> strings(gridRoot).indexOf("Cold Files") >= 0
                && strings(gridRoot).indexOf("Cold Files") < strings(gridRoot).indexOf("Night Desk"));
        assertEquals("2", AppPreferences.getSeriesSort(grid));
    }

    @Test
    public void dashboardSearchOpensEverySeriesWithTheSearchBar() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        dashboard.findViewById(R.id.ll_series).performClick();
        AppFlow.await(() -> true);
        dashboard.findViewById(R.id.ll_main_search).performClick();
        Intent search = AppFlow.nextStarted(dashboard);
        SeriesSubcategoryActivity grid = Robolectric.buildActivity(SeriesSubcategoryActivity.class, search).setup().get();
        View gridRoot = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(gridRoot, "Sky Garden") != null && text(gridRoot, "Night Desk") != null);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_search_appbar).getVisibility());
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("garden");
        AppFlow.await(() -> text(gridRoot, "Night Desk") == null);
        assertNotNull(text(gridRoot, "Sky Garden"));
    }

    @Before
    public void startFresh() {
        AppFlow.freshProcess();
    }

    @After
    public void settle() {
        SeriesViews.settle();
    }
}
