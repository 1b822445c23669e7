/*
 * Backend record storing a number string and where it was added from; setqqnumber and getqqnumber
 * read and write the num field.
 */
package com.raltanor.mzxpt.config;

import cn.bmob.v3.BmobObject;

public class qqnumber extends BmobObject {
    private String addfrom;
    private String num;

    public String getAddfrom() {
        return addfrom;
    }

    public void setAddfrom(String addfrom) {
        this.addfrom = addfrom;
    }

    public void setqqnumber(String num) {
        this.num = num;
    }

    public String getqqnumber(){
        return num;
    }
}
