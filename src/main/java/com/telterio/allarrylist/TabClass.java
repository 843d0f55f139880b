/*
 * Picks a grid column count from MainActivity.width: 4 above 1500, otherwise 2 or 3. Both methods
 * overwrite the shared static row before returning it.
 */
package com.telterio.allarrylist;

import com.dalvanex.designdemo.MainActivity;

public class TabClass {
    static int row = 2;

    public static int Rowandcolum() {
        if (MainActivity.width > 1500) {
            row = 4;
        } else {
            row = 2;
        }
        return row;
    }

    public static int fiveRowandcolum() {
        if (MainActivity.width > 1500) {
            row = 4;
        } else {
            row = 3;
        }
        return row;
    }
}
