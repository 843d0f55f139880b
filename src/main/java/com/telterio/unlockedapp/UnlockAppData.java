/*
 * Holds one app row: icon, display name, package name and an integer status, which the adapter
 * reads for display and for its database writes.
 */
package com.telterio.unlockedapp;

import android.graphics.drawable.Drawable;

public class UnlockAppData {
 
  private Drawable icon;
  private String a_name;
  private String a_pakagename;
  private int status;
  
  /**
   * Leaves the reference fields null and status at 0.
   */
  public UnlockAppData(){
	  
  }
  
  public UnlockAppData(Drawable icon,  String a_name, String a_pakagename, int status) {

	super();
	this.icon = icon;
	this.a_name = a_name;
	this.a_pakagename = a_pakagename;
	this.status = status;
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

  public String getA_pakagename(){
      return a_pakagename;
  }
  public void setA_pakagename(String a_pakagename){
      this.a_pakagename=a_pakagename;
  }
  /**
   * Despite its name, returns the int status exactly as it was set.
   */
  public int isStatus(){
	  return status;
  }
  public void setStatus(int status){
		  this.status=status;
  }


  
}
