/*
 * Robolectric tests cover browsing series: the Series tab's category rows with their search and
 * sort, and the series grid of one category or of the dashboard search. startFresh runs before
 * each test and each test logs in itself, so a test can first change cached categories or series.
 * Tests find views by their text through SeriesViews and compare positions in strings, the
 * on-screen texts in order, to check grouping and sort order. SeriesViews.settle runs after every
 * test.
 */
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
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The series browse jobs: the Series tab and a category's series. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SeriesJobsTest {

    @Test
    public void seriesTabListsCategoriesWithTheirSeriesAndFiltersAndSorts() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        VodCategory radio = new VodCategory(); // a category the panel lists without series
        radio.setCategoryId("22");
        radio.setCategoryName("Radio");
        // CacheCleaner saves Radio as a category with no series, adding an empty row to the tab.
        new CacheCleaner(dashboard).saveCategories(new ArrayList<>(Arrays.asList(radio)));
        dashboard.findViewById(R.id.ll_series).performClick();
        View root = dashboard.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Kids") != null && text(root, "Cold Files") != null);
        List<String> shown = strings(root);
        assertTrue(shown.indexOf("ALL") < shown.indexOf("Crime"));
        assertTrue(shown.indexOf("Crime") < shown.indexOf("Kids"));
        // Cold Files falls between the Crime and Kids headings, so it is listed under Crime.
        assertTrue(shown.subList(shown.indexOf("Crime"), shown.indexOf("Kids")).contains("Cold Files"));

        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("kid");
        // Search filters categories by name: "kid" keeps Kids and drops Crime.
        AppFlow.await(() -> text(root, "Crime") == null);
        assertNotNull(text(root, "Kids"));
        // a new query of the same length searches every category again
        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("cri");
        AppFlow.await(() -> text(root, "Kids") == null);
        assertNotNull(text(root, "Crime"));
        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("zz");
        // A query matching no category shows the no-category text.
        AppFlow.await(() -> text(root, "No category found") != null);
        // the views of the empty Radio row go on to show other rows' series
        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("r");
        // "r" matches both Radio and Crime.
        AppFlow.await(() -> text(root, "Radio") != null && text(root, "Crime") != null);
        ((EditText) dashboard.findViewById(R.id.et_searchText)).setText("");
        AppFlow.await(() -> text(root, "Kids") != null);
        // Clearing the query brings every row back and removes the no-category text.
        assertNull(text(root, "No category found"));
        for (String category : new String[]{"ALL", "Crime", "Kids"}) {
            View row = text(root, category);
            // Climbs from each heading to its row so the check reads that row's own series list.
            while (row.getId() != R.id.ll_outer_movie_cat) {
                row = (View) row.getParent();
            }
            // After the filtering passes, every row's series list must be visible again.
            assertEquals(category, View.VISIBLE, row.findViewById(R.id.recyclerView).getVisibility());
        }

        dashboard.findViewById(R.id.iv_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        View sortBox = SeriesViews.newestWindow();
        ((RadioButton) sortBox.findViewById(R.id.rb_ztoa)).setChecked(true);
        sortBox.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> strings(root).indexOf("Kids") < strings(root).indexOf("Crime"));
        shown = strings(root);
        // Z to A orders the category rows, ALL included, and sorts the series inside each row as
        // well.
        assertTrue(shown.indexOf("Crime") < shown.indexOf("ALL"));
        assertTrue(shown.indexOf("Sky Garden") < shown.indexOf("Paper Boats"));
        // Z to A is stored as "3" in the series sort preference.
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
        // The index of Crime's More link is the number of texts before "Crime" plus the offset of
        // the first "More" after it. For example, with Crime at 6 and its More 2 later, texts item
        // 8 is clicked.
        titles.get(shown.subList(0, shown.indexOf("Crime")).size() + shown.subList(shown.indexOf("Crime"), shown.size()).indexOf("More")).performClick();
        Intent more = AppFlow.nextStarted(dashboard);
        SeriesSubcategoryActivity grid = Robolectric.buildActivity(SeriesSubcategoryActivity.class, more).setup().get();
        View gridRoot = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(gridRoot, "Cold Files") != null);
        assertEquals("Crime", ((TextView) grid.findViewById(R.id.tv_title)).getText().toString());
        // The grid shows only Crime's series, with Night Desk before Cold Files by default.
        assertTrue(strings(gridRoot).indexOf("Night Desk") < strings(gridRoot).indexOf("Cold Files"));
        assertNull(text(gridRoot, "Paper Boats"));

        grid.findViewById(R.id.iv_search).performClick();
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("cold");
        // The grid search filters by series name.
        AppFlow.await(() -> text(gridRoot, "Night Desk") == null);
        assertNotNull(text(gridRoot, "Cold Files"));
        grid.findViewById(R.id.iv_cancel).performClick();
        // Cancel clears the filter and the full grid returns.
        AppFlow.await(() -> text(gridRoot, "Night Desk") != null);

        grid.findViewById(R.id.ll_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        View sortBox = SeriesViews.newestWindow();
        ((RadioButton) sortBox.findViewById(R.id.rb_atoz)).setChecked(true);
        sortBox.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> strings(gridRoot).indexOf("Cold Files") >= 0
                && strings(gridRoot).indexOf("Cold Files") < strings(gridRoot).indexOf("Night Desk"));
        // The grid stores A to Z as "2" in the same series sort preference the tab uses.
        assertEquals("2", AppPreferences.getSeriesSort(grid));
    }

    @Test
    public void dashboardSearchOpensEverySeriesWithTheSearchBar() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        Series nameless = new Series(); // a panel may list a series without a name
        nameless.setSeriesId(205);
        nameless.setCategoryId("21");
        // The nameless series is saved into the series cache before the Series tab loads.
        new CacheCleaner(dashboard).saveSeries(new ArrayList<>(Arrays.asList(nameless)));
        dashboard.findViewById(R.id.ll_series).performClick();
        AppFlow.await(() -> true);
        dashboard.findViewById(R.id.ll_main_search).performClick();
        Intent search = AppFlow.nextStarted(dashboard);
        SeriesSubcategoryActivity grid = Robolectric.buildActivity(SeriesSubcategoryActivity.class, search).setup().get();
        View gridRoot = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(gridRoot, "Sky Garden") != null && text(gridRoot, "Night Desk") != null);
        // The search screen opens with its search bar already shown.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_search_appbar).getVisibility());
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("garden");
        // Filtering with the nameless series present must still narrow the grid to matching names.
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
