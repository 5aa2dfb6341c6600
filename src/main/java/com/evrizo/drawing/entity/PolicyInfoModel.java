/*
 * Holds the policy-info response; nothing here assigns code or obj, so they stay 0 and null unless
 * set reflectively.
 */
package com.evrizo.drawing.entity;

/**
 * api/getPolicyInfo 的返回: {"code":200,"obj":{"pageUrl":"..."}}
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }

    @Override
    public String toString() {
        // A missing obj prints pageUrl=null instead of throwing.
        return "PolicyInfoModel{code=" + code + ", pageUrl=" + (obj == null ? null : obj.pageUrl) + "}";
    }
}
