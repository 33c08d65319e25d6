/*
 * Robolectric tests that drive both activities over real HTTP calls. The first test loads the
 * lists twice and checks the rows and the upload button visibility. It then uploads a picture and
 * checks the saved file, and finally submits one count and checks the JSON that was sent and the
 * reloaded lists. The second test fakes network types and checks that without one nothing loads or
 * uploads. The app works on plain threads that post back with runOnUiThread, so waitFor repeatedly
 * idles the main looper until their results appear.
 */
package com.mimetec.treeplantationapplication;

import android.app.Activity;
import android.content.Intent;
import android.net.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimetec.treeplantationapplication.Constant.CheckNetwork;
import com.mimetec.treeplantationapplication.Helper.SqliteClass;
import com.mimetec.treeplantationapplication.Pojo.TreeListLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static android.net.ConnectivityManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Needs the stand-in server (README), its data in target/portal. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Registered as the picked content in pick and expected back, byte for byte, in the stored
     * file.
     */
    static final byte[] PICTURE = {1, 2, 3};

    @Test
    public void mainActivityShowsListsUploadsAndSubmits() throws IOException {
        start();
        MainActivity activity = start(); // found the trees stored by the first start
        SqliteClass sqliteClass = new SqliteClass(activity);
        // Two loads must still leave one row per tree, three rather than six.
        assertEquals(3, sqliteClass.getTreeList().size());
        RecyclerView trees = activity.findViewById(R.id.recyclerView_tree_list);
        RecyclerView applications = activity.findViewById(R.id.recyclerView_application_list);
        assertEquals("Neem", text(trees.getChildAt(0), R.id.textView_tree_name));
        String shown = "";
        for (int i = 0; i < 4; i++) {
            View row = applications.getChildAt(i);
            shown += text(row, R.id.txt_application_no) + text(row, R.id.txt_status) + row.findViewById(R.id.btn_upload_pic).getVisibility() + " ";
        }
        // The last digit of each row is its button visibility, 0 for View.VISIBLE and 8 for
        // View.GONE, so only the Approved row offers an upload.
        assertEquals("1Approved0 2Pending8 3Disapproved8 4Completed8 ", shown);
        View upload_pic = applications.getChildAt(0).findViewById(R.id.btn_upload_pic);
        // Starts UploadPicActivity with application number "1"; the intent is collected below.
        upload_pic.performClick();
        // Rebinds the first holder to the Pending row, which checks that the adapter hides the
        // button again rather than keeping it from the earlier bind.
        applications.getAdapter().bindViewHolder(applications.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, upload_pic.getVisibility()); // the approved row's holder, rebound to a pending one

        // Built from the intent the click started, so application_no is "1" and the file goes to
        // pic_1.
        UploadPicActivity upload = buildActivity(UploadPicActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        File stored = new File("target/portal/pic_1");
        // Removes any file left by an earlier run so it can't satisfy the check.
        stored.delete();
        pick(upload);
        waitFor(upload::isFinishing);
        assertArrayEquals(PICTURE, Files.readAllBytes(stored.toPath()));

        int before = applications.getAdapter().getItemCount();
        ((TextView) trees.getChildAt(2).findViewById(R.id.editText_tree_count)).setText("5");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submit creates one application, and the reload shows one row more.
        waitFor(() -> applications.getAdapter().getItemCount() == before + 1);
        applications.scrollToPosition(before);
        // Scrolling only requests a layout, and idling runs it so findViewByPosition doesn't
        // return null.
        shadowOf(getMainLooper()).idle();
        View row = applications.getLayoutManager().findViewByPosition(before);
        assertEquals("Pending", text(row, R.id.txt_status));
        File sent = new File("target/portal/application_" + text(row, R.id.txt_application_no) + ".json");
        // Only tree 3 is sent, because every other count is still "0".
        assertEquals("[{\"tree_id\":\"3\",\"quantity\":\"5\"}]", new String(Files.readAllBytes(sent.toPath())));
        String rows = "";
        for (TreeListLocal tree : sqliteClass.getTreeList()) {
            rows += tree.getId() + tree.getEng_name() + tree.getMr_name() + tree.getCount() + " ";
        }
        assertEquals("1NeemKadulimb0 2BanyanVad0 3MangoAmba0 ", rows); // emptied, then refilled by the reload
    }

    @Test
    public void onlyWifiOrMobileIsANetworkAndWithoutOneNothingIsCalled() {
        ShadowConnectivityManager connectivity = shadowOf(getApplication().getSystemService(ConnectivityManager.class));
        for (int type : new int[]{TYPE_WIFI, TYPE_MOBILE, TYPE_ETHERNET}) {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, type, 0, true, NetworkInfo.State.CONNECTED));
            // Ethernet, although connected, does not count as a network.
            assertEquals(type != TYPE_ETHERNET, new CheckNetwork().checkConnection(getApplication()));
        }
        connectivity.setActiveNetworkInfo(null);
        MainActivity activity = buildActivity(MainActivity.class).setup().get();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        // No adapter was set, because loadLists returned before starting its thread.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView_tree_list)).getAdapter());
        // Built without extras, so application_no is null, which doesn't matter because nothing is
        // sent.
        UploadPicActivity upload = buildActivity(UploadPicActivity.class).setup().get();
        pick(upload);
        // One toast comes from MainActivity and one from the upload result; no upload runs and
        // nothing finishes.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(upload.isFinishing());
    }

    static MainActivity start() {
        MainActivity activity = buildActivity(MainActivity.class).setup().get();
        // Both adapters are set in the same posted runnable, with the application adapter last, so
        // a non-null one means the load has ended.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView_application_list)).getAdapter() != null);
        return activity;
    }

    static void pick(UploadPicActivity upload) {
        upload.findViewById(R.id.btn_pick_image).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + "image/*", pick.getAction() + pick.getType());
        Uri picture = Uri.parse("content://pictures/1");
        shadowOf(upload.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(PICTURE));
        // Delivers RESULT_OK with the registered URI, which calls onActivityResult and starts the
        // upload thread.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets the app's threads answer. */
    static void waitFor(BooleanSupplier done) {
        // Polls at most 200 times at 25 ms, about 5 seconds, idling the main looper each time so
        // that posted runnables run; the assert below fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(25_000_000);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
