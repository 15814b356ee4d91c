package com.welvitor.zsmart.datamall.libyana.net;

/**
 * description
 * <ul>
 * <li>application domain name, server context</li>
 * </ul>
 */
public class HostConfig {
    public static final String HTTP = "http://"; //http
    public static final String HTTPS = "https://"; //https
    public static final String URL_SPLITTER = "/"; //url splitter
    public static final String SERVER_CONTEXT = "/api/services";//sever host context
    public static final String MAP_CONTEXT="/#/nearby/app";
    public static final String DRAW_CONTEXT="/#/draw/A/";

    public static String HOST_PORT = "mobileapp.carrier-one.example"; //  sever host

    // The system property libyana.server (e.g. http://127.0.0.1:18089) replaces the scheme and host.
    public static String URL = System.getProperty("libyana.server", HTTPS + HOST_PORT) + SERVER_CONTEXT; //sever url

   //auto Login base url
   public static String URL_AUTO_LOGIN = HTTPS + HOST_PORT + SERVER_CONTEXT;

    //OAuth服务器地址
    private static String AUTH_HOST_PORT = "auth.carrier-two.example";

    public static String URL_AUTH_HTTP = HTTP + AUTH_HOST_PORT; //oauth base url
    public static String URL_AUTH_HTTPS = HTTPS + AUTH_HOST_PORT; //oauth base url

    //wsc服务器地址
    public static String WSC_MAP_HOST_PORT = "portal.carrier-two.example";
    public static String URL_MAP = HTTP+WSC_MAP_HOST_PORT+MAP_CONTEXT;
    public static String URL_DRAW = HTTPS+WSC_MAP_HOST_PORT+DRAW_CONTEXT;

    // URL of the H5 share page
    public static String URL_SHARE = HTTPS + HOST_PORT + "/image_server/ShareApp.html";
}
