/*
 * Plain holder for one app entry as the adapter reads it. It keeps an icon, a display name that is
 * compared against fixed names such as "Incoming Call", a package name used for lookups and lock
 * storage, and an int status returned by isStatus. It has no logic of its own; fields are set
 * through the constructor or the setters.
 */
package com.dalvanex.designdemo;

import android.graphics.drawable.Drawable;

public class Applications  {
	
	private Drawable icon;
    private String a_name;
    private String a_pakagename;
    private int status;
    
    public Applications(){
    }
    
    public Applications(Drawable icon,String a_name,String code,int status){
        super();
        this.icon=icon;
        this.a_name=a_name;
        this.a_pakagename=code;
        this.status=status;
        
    }
 
    public Drawable getIcon() {
        return icon;
    }
 
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
 
    public String getName() {
        return a_name;
    }
 
    public void setName(String name) {
        this.a_name = name;
    }
 
    public String getA_pakagename() {
        return a_pakagename;
    }
 
    public void setA_pakagename(String code) {
        this.a_pakagename = code;
    }
 
    public int isStatus() {
        return status;
    }
 
    public void setStatus(int status) {
        this.status = status;
    }
 
 
}
