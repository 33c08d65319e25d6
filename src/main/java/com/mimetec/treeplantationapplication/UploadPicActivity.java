/*
 * Shows the application number passed in the "application_no" extra and lets the user pick any
 * image through ACTION_GET_CONTENT. After a successful pick, and only with a network, a worker
 * thread reads the whole image into memory and posts it to "upload_pic" with the number in the
 * query. It then shows the outcome in a toast and finishes on the UI thread. A cancelled pick or
 * no network returns early and leaves the activity open.
 */
package com.mimetec.treeplantationapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.mimetec.treeplantationapplication.Constant.Connection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class UploadPicActivity extends Activity {

    String application_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic);
        // Null when the extra is missing, and the query then carries the text "null".
        application_no = getIntent().getStringExtra("application_no");
        ((TextView) findViewById(R.id.txt_application_no)).setText(application_no);
        findViewById(R.id.btn_pick_image).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || !MainActivity.isConnected(this)) {
            return;
        }
        new Thread(() -> {
            String message = "Picture uploaded";
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads 8192-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                Connection.call("upload_pic?application_no=" + application_no, bytes.toByteArray());
            } catch (Exception e) {
                message = "Upload failed";
            }
            // message is reassigned in the catch, so the lambda needs this final copy.
            String outcome = message;
            runOnUiThread(() -> {
                Toast.makeText(this, outcome, Toast.LENGTH_SHORT).show();
                // Finishes after a success or a failure alike, so isFinishing turns true only once
                // the upload thread is done.
                finish();
            });
        }).start();
    }
}
