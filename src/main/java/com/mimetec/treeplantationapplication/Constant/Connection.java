package com.mimetec.treeplantationapplication.Constant;

public class Connection {

    /**
     * Both bases end with "/", so callers append the relative path directly.
     */
    public static final String IMAGE_URL = "https://www.city-portal.example/tpd/assets/images/screens/";
    public static final String URL = "https://www.city-portal.example/tpd/androids/";

}
