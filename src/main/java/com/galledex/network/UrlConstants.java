/*
 * Holds the server base address and the endpoint paths as public static fields that are not final,
 * so any code can reassign them at runtime.
 */
package com.galledex.network;

/**
 * url路径的一些变量
 */
public class UrlConstants {

    public static String BASE_URL = "http://api.service.example/";

    //登录接口的路径
    public static String LOGIN_PATH = "users/login";

    //删除饮食计划的路径
    public static String DELETE_FOOD_PATH = "/foodplan/delete";

    //搜索路径
    public static String SEARCH_FOOD_PATH = "/foodplan/search";

}
