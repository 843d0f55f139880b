package com.dalvanex.designdemo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper {
	
	public  static void getListViewSize(ListView myListView) {
	    ListAdapter myListAdapter = myListView.getAdapter();
	    if (myListAdapter == null) {
	        //nothing to measure
	        return;
	    }
	    //sum the measured height of every item
	    int totalHeight = 0;
	    for (int size = 0; size < myListAdapter.getCount(); size++) {
	        View listItem = myListAdapter.getView(size, null, myListView);
	        listItem.measure(0, 0);
	        totalHeight += listItem.getMeasuredHeight();
	    }
	    //list gets three quarters of the summed height
	    int listHeight=totalHeight-(totalHeight/4);
	    ViewGroup.LayoutParams params = myListView.getLayoutParams();
	    
	    params.height = listHeight ;
	    myListView.setLayoutParams(params);
	    // print summed item height on log
	    Log.i("height of listItem:", String.valueOf(totalHeight));
	}

}
