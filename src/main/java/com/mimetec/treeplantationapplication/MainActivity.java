/*
 * Loads the tree and application lists from the portal on a worker thread, stores each tree with
 * count "0" through SqliteClass, and posts both adapters back to the UI thread. Submit copies
 * digit-only counts from the laid-out tree rows into SqliteClass. A worker then sends every row
 * whose count isn't "0", deletes all rows and reloads, which stores them again at "0".
 * treeListArrayList links the two paths: only the UI thread replaces it, and submit reads it by
 * adapter position. Both paths first call isConnected, which shows a toast and stops them when
 * there is no network.
 */
package com.mimetec.treeplantationapplication;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.mimetec.treeplantationapplication.Constant.CheckNetwork;
import com.mimetec.treeplantationapplication.Constant.Connection;
import com.mimetec.treeplantationapplication.Helper.SqliteClass;
import com.mimetec.treeplantationapplication.Pojo.ApplicantList;
import com.mimetec.treeplantationapplication.Pojo.TreeList;
import com.mimetec.treeplantationapplication.Pojo.TreeListLocal;
import com.mimetec.treeplantationapplication.adapter.ApplicantListAdapter;
import com.mimetec.treeplantationapplication.adapter.TreeListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends Activity {

    RecyclerView recyclerView_tree_list, recyclerView_application_list;
    /**
     * Stays empty until a load succeeds, so a submit before that saves no counts.
     */
    ArrayList<TreeList> treeListArrayList = new ArrayList<>();
    SqliteClass sqliteClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sqliteClass = new SqliteClass(this);
        recyclerView_tree_list = findViewById(R.id.recyclerView_tree_list);
        recyclerView_tree_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_application_list = findViewById(R.id.recyclerView_application_list);
        recyclerView_application_list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        loadLists();
    }

    /**
     * Must run on the UI thread because isConnected may show a Toast, which is why submit posts
     * the reload back with runOnUiThread.
     */
    void loadLists() {
        if (!isConnected(this)) {
            return;
        }
        new Thread(() -> {
            try {
                JSONArray trees = new JSONArray(Connection.call("tree_list", null));
                JSONArray applications = new JSONArray(Connection.call("application_list", null));
                ArrayList<TreeList> treeLists = new ArrayList<>();
                for (int i = 0; i < trees.length(); i++) {
                    JSONObject tree = trees.getJSONObject(i);
                    // Every tree starts at "0", the count submit skips, so a fresh load sends
                    // nothing until a number is typed.
                    TreeListLocal treeList = new TreeListLocal(tree.getString("tree_id"), tree.getString("eng_name"), tree.getString("mr_name"), "0");
                    treeLists.add(treeList);
                    // Rows stored before a failing entry stay in SqliteClass, since the catch
                    // below only shows a toast.
                    sqliteClass.addTreeList(treeList);
                }
                ArrayList<ApplicantList> applicantLists = new ArrayList<>();
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject application = applications.getJSONObject(i);
                    // Inside these lambdas this is the MainActivity, not the Runnable.
                    ApplicantList applicantList = new ApplicantList(this);
                    applicantList.setApplication_no(application.getString("application_no"));
                    applicantList.setStatus(application.getString("status"));
                    applicantLists.add(applicantList);
                }
                // Views may be changed only on the UI thread, and replacing treeListArrayList here
                // keeps it in step with the adapter that submit reads by position.
                runOnUiThread(() -> {
                    treeListArrayList = treeLists;
                    recyclerView_tree_list.setAdapter(new TreeListAdapter(this, treeLists));
                    recyclerView_application_list.setAdapter(new ApplicantListAdapter(this, applicantLists));
                });
            } catch (Exception e) {
                // Any network or JSON error, such as a missing "status" key, leaves the lists
                // already shown in place.
                say("Could not load the lists");
            }
        }).start();
    }

    void submit() {
        if (!isConnected(this)) {
            return;
        }
        for (int i = 0; i < treeListArrayList.size(); i++) {
            // Null for a row that is not laid out, for example one scrolled off screen, so its
            // count reads as "" and is not saved.
            RecyclerView.ViewHolder holder = recyclerView_tree_list.findViewHolderForAdapterPosition(i);
            String count = holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.editText_tree_count)).getText().toString();
            // Only unsigned digit strings pass: "5" is saved, while "", "-1" or "2.5" leave the
            // stored count as it was.
            if (count.matches("\\d+")) {
                sqliteClass.updateData(treeListArrayList.get(i).getId(), count);
            }
        }
        new Thread(() -> {
            try {
                JSONArray trees = new JSONArray();
                for (TreeListLocal treeListLocal : sqliteClass.getTreeList()) {
                    // When every count is "0", the call below sends the empty array "[]".
                    if (!treeListLocal.getCount().equals("0")) {
                        // For example, tree 3 with count "5" adds {"tree_id":"3","quantity":"5"}.
                        trees.put(new JSONObject().put("tree_id", treeListLocal.getId()).put("quantity", treeListLocal.getCount()));
                    }
                }
                Connection.call("submit_application", trees.toString().getBytes());
                // Reached only if the call returns without throwing, so after a failed send the
                // counts stay stored for the next submit.
                sqliteClass.deleteAllRows();
                runOnUiThread(this::loadLists);
            } catch (Exception e) {
                say("Could not submit the application");
            }
        }).start();
    }

    /**
     * Static so that UploadPicActivity can reuse it; it must be called on the UI thread because of
     * the Toast.
     */
    static boolean isConnected(Activity activity) {
        boolean connected = new CheckNetwork().checkConnection(activity);
        if (!connected) {
            Toast.makeText(activity, "No network connection", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /**
     * Posts to the UI thread, so the worker threads can call it.
     */
    void say(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
