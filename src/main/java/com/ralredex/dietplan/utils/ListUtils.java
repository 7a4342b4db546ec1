/*
 * Builds a list of strings for an ascending integer range from start to end by step, turning each
 * value into text through an optional OnListListener or through String.valueOf.
 */
package com.ralredex.dietplan.utils;

import app.util.CommonUtils;

import java.util.ArrayList;

public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();

    public static ArrayList makeRangeList(ListUtils listUtils, int start, int end , int step, OnListListener listener, int flags) {

        // Flag bit 4 forces step to 1 and bit 8 drops the listener.
        if ((flags & 4) != 0) {
           step = 1;
        }
        if ((flags & 8) != 0) {
           listener = null;
        }

        ArrayList<String> list= new ArrayList<>();
        int last;
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        } else {


            if (step > 0) {
                // The loop below stops only when i equals last, so last has to be a value start +
                // k*step; when start is not below end, last is end itself.
                last = start < end ? end - CommonUtils.mod(CommonUtils.mod(end, step) - CommonUtils.mod(start, step), step) : end;

            } else {
                if (step >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                }

                last = start > end ? end + CommonUtils.mod(CommonUtils.mod(start, -step) - CommonUtils.mod(end, -step), -step) : end;

            }
            int first = start;
            // start 5 with end 3 gives an empty list; start 4 with end 4 gives ["4"].
            if (start <= last) {
                while(true) {
                    int i = first;
                    first += step;
                    String item = listener == null? String.valueOf(i): listener.onCall(i);
                    list.add(item);
                    if (i == last) {
                        break;
                    }
                }
            }
        }
        return list;
    }

    public interface OnListListener<T> {

        String onCall(T index);
    }

}
