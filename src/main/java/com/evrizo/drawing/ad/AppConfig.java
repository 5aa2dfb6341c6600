package com.evrizo.drawing.ad;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 备案号, 为空时不显示
     */
    public static String recordNumber = "";

    /**
     * 协议服务器地址 (接口与 m/ 页面共用), 由系统属性 policy.server 设置
     */
    public static String serverUrl = System.getProperty("policy.server", "http://127.0.0.1:8090/");
}
