/*
 * Holds one locked app's row data: an icon, a display name, a package name and a boolean status,
 * each with a getter and setter. The list adapter reads the name and package name to label rows,
 * load icons from the package manager and remove entries.
 */
package com.telterio.lockedapps;

import android.graphics.drawable.Drawable;

public class LockedAppData {
   private Drawable icon; 
   private String a_name;
   private String a_pakagename;
   private boolean status;

    public LockedAppData(){}
	
    public LockedAppData(Drawable icon, String a_name,String a_pakagename,boolean status) {
        super();
        this.icon = icon;
        this.a_name= a_name;
        this.a_pakagename= a_pakagename;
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

   public void setName(String a_name) {
	this.a_name = a_name;
   }

   public String getA_pakagename() {
   	return a_pakagename;
   }
   
   public void setA_pakagename(String a_pakagename) {
    this.a_pakagename = a_pakagename;
   }
   public boolean isStatus() {
	return status;
    }

    public void setStatus(boolean status) {
	this.status = status;
    }
}
