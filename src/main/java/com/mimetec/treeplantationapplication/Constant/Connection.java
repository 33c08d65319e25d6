package com.mimetec.treeplantationapplication.Constant;

import java.io.IOException;
import java.util.Scanner;

public class Connection {

    /**
     * Both bases end with "/", so callers append the relative path directly. The system property
     * tpd.url, when set, replaces URL.
     */
    public static final String IMAGE_URL = "https://www.city-portal.example/tpd/assets/images/screens/";
    public static final String URL = System.getProperty("tpd.url", "https://www.city-portal.example/tpd/androids/");

    /** GETs URL + path, or POSTs body there when it is not null; returns the answer. */
    public static String call(String path, byte[] body) throws IOException {
        java.net.URLConnection connection = new java.net.URL(URL + path).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

}
