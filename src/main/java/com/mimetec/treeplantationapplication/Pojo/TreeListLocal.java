package com.mimetec.treeplantationapplication.Pojo;

public class TreeListLocal {

    String id;
    String eng_name;
    String mr_name;
    String count;

    public TreeListLocal(String id, String eng_name, String mr_name, String count) {
        this.id = id;
        this.eng_name = eng_name;
        this.mr_name = mr_name;
        this.count = count;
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

    public String getCount() {
        return count;
    }
}
