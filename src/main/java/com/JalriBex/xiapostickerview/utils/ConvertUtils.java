/*
 * Converts a Matrix to a JSON array and back. The two methods are inverses, so a matrix restored
 * by matrixFromJson maps points as the saved one did.
 */
package com.JalriBex.xiapostickerview.utils;

import android.graphics.Matrix;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A Matrix as a JSON array of its 9 values, in Matrix.getValues order.
 */
public class ConvertUtils {

    public static JSONArray matrixToJson(Matrix matrix) throws JSONException {
        float[] values = new float[9];
        matrix.getValues(values);
        JSONArray array = new JSONArray();
        for (float value : values) {
            array.put(value);
        }
        return array;
    }

    public static Matrix matrixFromJson(JSONArray array) throws JSONException {
        float[] values = new float[9];
        for (int i = 0; i < values.length; i++) {
            // getDouble throws JSONException when the array has fewer than nine entries or a
            // non-numeric one. Entries past the ninth are ignored.
            values[i] = (float) array.getDouble(i);
        }
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }
}
