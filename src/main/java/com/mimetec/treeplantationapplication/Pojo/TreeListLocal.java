/*
 * Adds the entered count as a string; a count of "0" means the tree is left out of a submit.
 */
package com.mimetec.treeplantationapplication.Pojo;

public class TreeListLocal extends TreeList {

    String count;

    public TreeListLocal(String id, String eng_name, String mr_name, String count) {
        super(id, eng_name, mr_name);
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
