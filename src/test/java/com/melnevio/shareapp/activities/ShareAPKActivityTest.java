/*
 * Drives ShareAPKActivity and its list code against three installed packages: a launchable user
 * app, a system app and an updated system app, each with a temporary APK file. Helpers open the
 * screen for a show type, let threads and delayed posts run, pick menu or dialog entries and
 * filter the list down to the test's own packages. The tests cover loading, the three lists, the
 * sorting and search rules, package broadcasts, the row dialog's actions, and copying an APK to
 * share it, including name clashes and failures.
 */
package com.melnevio.shareapp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppInfoCache;
import app.model.AppItem;
import app.permission.InstalledAppAdapter;

import com.melnevio.shareapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import functional.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareAPKActivityTest.ScanShadow.class)
public class ShareAPKActivityTest {
    // The media scanner answers with the file's URI, as the device's does.
    @Implements(MediaScannerConnection.class)
    public static class ScanShadow {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // Calls back at once with the file's URI, so the share flow continues without a real
            // scan.
            l.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    ShareAPKActivity activity;

    @Before
    public void setUp() throws Exception {
        // Labels and times are chosen so name order is a, b, c and newest-first order is a (3000),
        // c (2000), b (1000).
        install("a.user", "Alpha Tool", 0, 3000, true);
        install("b.sys", "beta Core", ApplicationInfo.FLAG_SYSTEM, 1000, false);
        install("c.upd", "Gamma Maps", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, 2000, false);
    }

    static void install(String pkg, String label, int flags, long time, boolean launcher) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = time;
        info.lastUpdateTime = time;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        File apk = File.createTempFile(pkg, ".apk");
        // Each APK's content names its package, so a shared copy can be compared byte for byte.
        Files.write(apk.toPath(), ("apk of " + pkg).getBytes());
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Only a.user gets a launcher filter, so opening b.sys starts nothing in rowDialogActions.
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    // Lets the app's threads, delayed posts and animations run.
    static void settle() throws InterruptedException {
        // Twenty rounds of 20 ms real sleep and 100 ms of looper time give about 0.4 s for
        // background threads and 2 s of virtual time for posts and animations.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    void open(int showType) throws InterruptedException {
        activity = Robolectric.buildActivity(ShareAPKActivity.class, new Intent().putExtra("show_type", showType)).setup().get();
        settle();
    }

    // The test's own packages among the items, in their order.
    static List<String> mine(List<AppItem> items) {
        List<String> result = new ArrayList<>();
        for (AppItem item : items) {
            // Keeps only names made of one letter from a to d, a dot and word characters, such as
            // a.user; other installed packages are ignored.
            if (item.packageName.matches("[a-d]\\.\\w+")) result.add(item.packageName);
        }
        return result;
    }

    List<String> shown() {
        return mine(activity.adapter.items);
    }

    String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    void pickFromTitleMenu(int type) throws InterruptedException {
        activity.findViewById(R.id.tv_title).performClick();
        // The popup menu is a separate window, and the last view the window manager added is taken
        // to be that menu.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView menu = find(views.get(views.size() - 1), ListView.class);
        // The clicked position is passed as the show type, so menu entries are taken to be in
        // show-type order.
        menu.getOnItemClickListener().onItemClick(menu, null, type, type);
        settle();
    }

    static <T> T find(View view, Class<T> type) {
        // Depth-first search that returns the first match, or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void touch(View view) {
        // A down then an up at the view's corner, the pair AppRowHolder treats as press and
        // release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void appListLoadsShowsRowsAndSwitchesType() throws Exception {
        activity = Robolectric.buildActivity(ShareAPKActivity.class, new Intent().putExtra("show_type", 1)).setup().get();
        // Right after setup the list is still loading: the progress bar shows and there are no
        // items.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertTrue(activity.adapter.items.isEmpty());
        settle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The title carries the item count, which includes any packages besides the test's own.
        assertEquals("Installed apps (" + activity.adapter.items.size() + ")", title());
        // Show type 1 lists user apps and updated system apps, so b.sys is left out.
        assertEquals(List.of("a.user", "c.upd"), shown());
        View row = ((RecyclerView) activity.findViewById(R.id.rcv_installed_app)).getChildAt(0);
        AppItem first = activity.adapter.items.get(0);
        assertEquals(first.name, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.img_icon)).getDrawable());

        pickFromTitleMenu(2);
        // Type 2 keeps b.sys and drops c.upd, which is flagged as an updated system app.
        assertEquals(List.of("b.sys"), shown());
        assertTrue(title().startsWith("System apps ("));
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachListHoldsItsApps() {
        List<List<String>> lists = new ArrayList<>();
        Consumer<List<AppItem>> collect = list -> lists.add(mine(list));
        // Each getter answers through the callback; idling the looper delivers all three answers
        // before the check.
        AppInfoCache.getInstance().getListApp(collect);
        AppInfoCache.getInstance().getListInstalledApps(collect);
        AppInfoCache.getInstance().getListSystemApps(collect);
        shadowOf(getMainLooper()).idle();
        // Sorted because only membership is checked here, not order.
        lists.forEach(Collections::sort);
        assertEquals(List.of(List.of("a.user", "b.sys", "c.upd"), List.of("a.user", "c.upd"), List.of("b.sys")), lists);
    }

    @Test
    public void sortDialogMarksCurrentOrderAndResorts() throws Exception {
        open(0);
        // Order 0 sorts by label, ignoring case: Alpha Tool, beta Core, Gamma Maps.
        assertEquals(List.of("a.user", "b.sys", "c.upd"), shown());
        activity.findViewById(R.id.bt_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.ll_show_type);
        // The dialog checks the row of the current order, 0.
        assertTrue(((CheckedTextView) rows.getChildAt(0)).isChecked());
        assertFalse(((CheckedTextView) rows.getChildAt(1)).isChecked());
        // Touching row 1 picks order 1, newest install first: 3000, 2000, 1000 gives a.user,
        // c.upd, b.sys.
        touch(rows.getChildAt(1));
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("a.user", "c.upd", "b.sys"), shown());

        activity.findViewById(R.id.bt_filter).performClick();
        dialog = ShadowDialog.getLatestDialog();
        rows = dialog.findViewById(R.id.ll_show_type);
        assertTrue(((CheckedTextView) rows.getChildAt(1)).isChecked());
        List<AppItem> before = activity.adapter.items;
        touch(rows.getChildAt(1));
        settle();
        assertFalse(dialog.isShowing());
        // Picking the current order again closes the dialog but leaves the same list object, so no
        // re-sort took place.
        assertSame(before, activity.adapter.items);
    }

    @Test
    public void orderAndSearchRules() {
        ArrayList<AppItem> apps = new ArrayList<>(List.of(new AppItem("x", "zeta", 5), new AppItem("y", "Alpha", 1), new AppItem("z", "beta alpha", 9)));
        InstalledAppAdapter adapter = new InstalledAppAdapter(Robolectric.buildActivity(ShareAPKActivity.class).get(), apps);
        // Order 0 compares names ignoring case, so Alpha comes before beta alpha and zeta.
        adapter.apply(0, false);
        assertEquals("Alpha,beta alpha,zeta", names(adapter));
        // Order 1 sorts by the third constructor value, highest first: 9, 5, 1.
        adapter.apply(1, false);
        assertEquals("beta alpha,zeta,Alpha", names(adapter));
        adapter.query = "ALP";
        // The query matches anywhere in the name, ignoring case: ALP finds Alpha and beta alpha
        // and keeps order 1.
        adapter.apply(1, false);
        assertEquals("beta alpha,Alpha", names(adapter));
    }

    static String names(InstalledAppAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (AppItem item : adapter.items) names.add(item.name);
        return String.join(",", names);
    }

    @Test
    public void searchFiltersClearsAndCloses() throws Exception {
        open(0);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText field = activity.findViewById(R.id.edt_search);
        activity.findViewById(R.id.bt_search).performClick();
        settle();
        // Opening search shows the bar, focuses the field and raises the keyboard.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
        assertTrue(field.hasFocus());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        field.setText("o");
        settle();
        // 'o' occurs in Alpha Tool and beta Core but not in Gamma Maps.
        assertEquals(List.of("a.user", "b.sys"), shown());
        activity.findViewById(R.id.bt_clear_search).performClick();
        settle();
        assertEquals("", field.getText().toString());
        // Clearing empties the field and brings back the full list.
        assertEquals(List.of("a.user", "b.sys", "c.upd"), shown());
        activity.findViewById(R.id.bt_close_search).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_view).getVisibility());
        // Closing hides both the bar and the keyboard.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void packageChangesReloadOrRemoveRow() throws Exception {
        open(0);
        install("d.new", "Delta", 0, 4000, false);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:d.new")));
        settle();
        // The added package triggers a reload, and Delta sorts between beta Core and Gamma Maps by
        // name.
        assertEquals(List.of("a.user", "b.sys", "d.new", "c.upd"), shown());
        int count = activity.adapter.items.size();
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:a.user")));
        // Only the looper is idled, without settle, so the removal must finish without background
        // work.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.loading);
        // The row is removed in place: loading stays false and the count drops by one.
        assertEquals(count - 1, activity.adapter.items.size());
        assertEquals(List.of("b.sys", "d.new", "c.upd"), shown());
    }

    // Taps the app's row, then the dialog's button; returns what was started.
    Intent pressInDialog(String pkg, int button) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rcv_installed_app);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are tagged with their package name; only rows currently attached to the list
            // are searched.
            if (pkg.equals(list.getChildAt(i).getTag())) row = list.getChildAt(i);
        }
        row.performClick();
        // The tapped row stays selected while its dialog is open and is cleared when the dialog
        // closes.
        assertTrue(row.isSelected());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(row.isSelected());
        // Null when the button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowDialogActions() throws Exception {
        open(0);
        assertEquals("a.user", pressInDialog("a.user", R.id.bt_open).getComponent().getPackageName());
        // b.sys has no launcher entry, so open starts nothing.
        assertNull(pressInDialog("b.sys", R.id.bt_open));
        Intent uninstall = pressInDialog("a.user", R.id.bt_uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:a.user", uninstall.getDataString());
        Intent info = pressInDialog("c.upd", R.id.bt_info);
        assertEquals(AppInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c.upd", info.getStringExtra("pkg"));

        // The copy goes to an ExtractedApk folder under the public Documents directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ExtractedApk");
        Intent chooser = pressInDialog("a.user", R.id.bt_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Here the file name is the label lower-cased, with the space turned into an underscore:
        // Alpha Tool becomes alpha_tool.apk.
        File copy = new File(folder, "alpha_tool.apk");
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The copy holds the source APK's bytes.
        assertEquals("apk of a.user", new String(Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void shareTakesFreeNameOrReportsFailure() throws Exception {
        open(0);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ExtractedApk");
        folder.mkdirs();
        // An empty file already named gamma_maps.apk forces the copy to take the next free name.
        new FileOutputStream(new File(folder, "gamma_maps.apk")).close();
        Intent send = pressInDialog("c.upd", R.id.bt_share).getParcelableExtra(Intent.EXTRA_INTENT);
        // The first free name adds (1) before the extension.
        assertEquals(Uri.fromFile(new File(folder, "gamma_maps(1).apk")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        for (File file : folder.listFiles()) file.delete();
        folder.delete();
        // A plain file now sits where the folder should be, so the copy cannot be written.
        new FileOutputStream(folder).close();
        assertNull(pressInDialog("c.upd", R.id.bt_share));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failure closes the progress dialog, starts no activity and shows the failure toast.
        assertEquals(activity.getString(R.string.list_share_failed), ShadowToast.getTextOfLatestToast());

        // An APK that can no longer be read fails the copy and is reported the same way.
        folder.delete();
        // The folder path is free again, so only the missing source can make this copy fail.
        new File(activity.getPackageManager().getApplicationInfo("a.user", 0).sourceDir).delete();
        int toasts = ShadowToast.shownToastCount();
        assertNull(pressInDialog("a.user", R.id.bt_share));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one new toast reports this failure.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
