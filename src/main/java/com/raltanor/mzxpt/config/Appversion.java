/*
 * Backend record carrying an app version string and its change log, both read-only here.
 */
package com.raltanor.mzxpt.config;

import cn.bmob.v3.BmobObject;

public class Appversion extends BmobObject {
    private String ver,ver_log;

    public String getversion(){
        return ver;
    }
    public String getversionlog(){return ver_log;}
}
