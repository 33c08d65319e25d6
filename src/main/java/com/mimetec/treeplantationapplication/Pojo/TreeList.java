/*
 * Holds a tree's id and its two names as read from the JSON keys tree_id, eng_name and mr_name,
 * with getters only.
 */
package com.mimetec.treeplantationapplication.Pojo;

public class TreeList {

    String id;
    String eng_name;
    String mr_name;

    public TreeList(String id, String eng_name, String mr_name) {
        this.id = id;
        this.eng_name = eng_name;
        this.mr_name = mr_name;
    }

    public String getId() {
        return id;
    }

    public String getEng_name() {
        return eng_name;
    }

    public String getMr_name() {
        return mr_name;
    }
}
