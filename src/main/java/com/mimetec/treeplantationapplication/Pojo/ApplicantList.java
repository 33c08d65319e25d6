/*
 * Holds one application's number and status code as strings, plus the Context given at
 * construction. ApplicantListAdapter reads both strings to fill a list row.
 */
package com.mimetec.treeplantationapplication.Pojo;

import android.content.Context;

public class ApplicantList {

    String application_no;
    String status;
    Context context;

    public ApplicantList(Context context) {
        this.context = context;
    }


    public String getApplication_no() {
        return application_no;
    }

    public void setApplication_no(String application_no) {
        this.application_no = application_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
