/*
 * Drives AppInfoActivity against a fake package manager: setup registers four permission
 * definitions and installs a package that requests five permissions, grants only the first and has
 * a launcher activity. Helpers open the activity for a package, bind adapter rows outside the list
 * and poll for the header's background load. The tests cover the header's contents and buttons,
 * reuse of a loaded header, early exit for unknown packages, the grouping of permissions and the
 * grant switches.
 */
package com.melnevio.shareapp.activities;

import static android.content.pm.PermissionInfo.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionAdapter;

import com.melnevio.shareapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {
    static final String PKG = "my.app";
    // dangerous granted / not granted, normal, signature (labelled), unknown (no label)
    static final String[] PERMS = {"t.CAMERA", "t.SMS", "t.NET", "t.SIG", "t.UNKNOWN"};
    /**
     * Compared by identity in the tests, so the header must show this exact drawable.
     */
    static final ColorDrawable ICON = new ColorDrawable(0xFFFF0000);
    ShadowPackageManager spm;

    @Before
    public void setUp() {
        spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only the first four permissions get a definition; t.UNKNOWN has none, which covers a
        // permission the system cannot describe.
        int[] levels = {PROTECTION_DANGEROUS, PROTECTION_DANGEROUS, PROTECTION_NORMAL, PROTECTION_SIGNATURE};
        for (int i = 0; i < levels.length; i++) {
            PermissionInfo p = new PermissionInfo();
            p.name = PERMS[i];
            p.nonLocalizedLabel = "label" + i;
            p.protectionLevel = levels[i];
            spm.addPermissionInfo(p);
        }
        install(PKG, 0);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = PKG;
        launcher.activityInfo.name = "Main";
        // The launcher intent is registered for PKG only, so other installed packages have no
        // activity to open.
        spm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), launcher);
    }

    void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2.3";
        info.requestedPermissions = PERMS;
        // Only t.CAMERA is marked granted; the other four flags are 0.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0, 0, 0, 0};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "Target";
        spm.installPackage(info);
        spm.setApplicationIcon(pkg, ICON);
    }

    static PermissionAdapter adapter(String pkg) {
        // setup() runs create through resume, and idling the main looper delivers posted work
        // before the adapter is read.
        AppInfoActivity activity = Robolectric.buildActivity(AppInfoActivity.class, new Intent().putExtra("pkg", pkg)).setup().get();
        shadowOf(getMainLooper()).idle();
        return (PermissionAdapter) list(activity).getAdapter();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rcv_permission_detail);
    }

    static View bind(PermissionAdapter adapter, int position) {
        // Creates a fresh holder on each call instead of reusing the list's, so every bind starts
        // from an unbound view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(adapter.activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // waits for the header's background load
    static String loadedName(View header) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about three seconds, and stops as soon as the name is
        // non-empty; a name that never loads comes back as the empty string.
        for (int i = 0; i < 300 && text(header, R.id.tv_app_name).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return text(header, R.id.tv_app_name);
    }

    @Test
    public void opensAppInfoForPackage() throws Exception {
        Activity activity = adapter(PKG).activity;
        View header = list(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Target", loadedName(header));
        assertEquals("1.2.3", text(header, R.id.tv_app_version));
        assertSame(ICON, ((ImageView) header.findViewById(R.id.img_app)).getDrawable());

        header.findViewById(R.id.bt_open_app).performClick();
        assertEquals("Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.bt_uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        // Action and package are joined so one assertion checks both.
        assertEquals(Intent.ACTION_DELETE + PKG, uninstall.getAction() + uninstall.getData().getSchemeSpecificPart());
        header.findViewById(R.id.bt_app_info).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + PKG, details.getAction() + details.getData().getSchemeSpecificPart());
        header.findViewById(R.id.bt_share_apk).performClick();
        // Here sharing is only checked to start: a progress dialog must appear.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerLoadsOnceThenFromStore_placeholderForVanishedPackage() throws Exception {
        PermissionAdapter adapter = adapter(PKG);
        assertEquals("Target", loadedName(bind(adapter, 0)));
        spm.removePackage(PKG);
        // Removing the package after one load does not change a rebind of the same adapter, so the
        // loaded header is kept and reused.
        assertEquals("Target", text(bind(adapter, 0), R.id.tv_app_name));

        // A new adapter starts with an empty name; the lookup then fails for the removed package,
        // and the header falls back to the package name and a different icon.
        View header = bind(new PermissionAdapter(adapter.activity, adapter.packageInfo), 0);
        assertEquals("", text(header, R.id.tv_app_name));
        assertEquals(PKG, loadedName(header));
        assertNotSame(ICON, ((ImageView) header.findViewById(R.id.img_app)).getDrawable());
    }

    @Test
    public void unknownOrMissingPackageClosesAtOnce() {
        // Covers both a missing extra and a package the manager does not know; only create() runs,
        // and the activity must already be finishing, with no adapter set.
        for (Intent intent : new Intent[]{new Intent(), new Intent().putExtra("pkg", "no.such.app")}) {
            AppInfoActivity activity = Robolectric.buildActivity(AppInfoActivity.class, intent).create().get();
            assertTrue(activity.isFinishing());
            assertNull(list(activity).getAdapter());
        }
    }

    @Test
    public void permissionsGroupedWithCounts_unlabelledOtherLeftOut() {
        PermissionAdapter adapter = adapter(PKG);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Group rows, whose view type is negative, are read for their count and other rows for
            // their label; position 0, the app header, also carries the first group's count.
            rows.append(text(bind(adapter, i), adapter.getItemViewType(i) < 0 ? R.id.tv_permission_size : R.id.tv_permission_name)).append(' ');
        }
        // Two dangerous, one normal and one signature permission give the counts 2, 1, 1 in that
        // order; t.UNKNOWN, with no label, yields no row.
        assertEquals("2 label0 label1 1 label2 1 label3 ", rows.toString());
    }

    @Test
    public void grantSwitchOnlyOnSensitiveRows_setByGrantAndUntouchable() {
        PermissionAdapter adapter = adapter(PKG);
        // Positions 1 and 2 are the dangerous rows, taken from the laid-out list; position 1 is
        // the granted one.
        for (int position : new int[]{1, 2}) {
            View sw = list(adapter.activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sw_granted);
            assertEquals(View.VISIBLE, sw.getVisibility());
            sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(getMainLooper()).idle();
            // A tap does not change the switch: it stays checked only for the granted permission.
            assertEquals(position == 1, ((Checkable) sw).isChecked());
        }
        // Positions 4 and 6 are the normal and signature rows, which show no switch.
        for (int position : new int[]{4, 6}) {
            assertEquals(View.GONE, bind(adapter, position).findViewById(R.id.sw_granted).getVisibility());
        }
    }

    @Test
    public void openAndUninstallShowOnlyForLaunchableUserApp() {
        // sys.app is a system app and also has no launcher entry, so either reason may hide the
        // two buttons.
        install("sys.app", ApplicationInfo.FLAG_SYSTEM);
        for (String pkg : new String[]{PKG, "sys.app"}) {
            View header = bind(adapter(pkg), 0);
            int shown = pkg.equals(PKG) ? View.VISIBLE : View.GONE;
            assertEquals(shown, header.findViewById(R.id.bt_open_app).getVisibility());
            assertEquals(shown, header.findViewById(R.id.bt_uninstall).getVisibility());
        }
    }
}
