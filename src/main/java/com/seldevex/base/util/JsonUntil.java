/*
 * Reads a text file from the app's assets into a single string, as a local substitute for fetching
 * data over a network.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class JsonUntil {

    public static class SimulateNetAPI {

        /**
         * Returns null when the asset cannot be opened or read, with the exception only printed.
         */
        public static String getOriginalFundData(Context context, String fileName) {
            String strContent = null;
            try {
                AssetManager assets = context.getAssets();
                InputStream inputStream = assets.open(fileName);
                strContent = convertStreamToString(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strContent;
        }

        private static String convertStreamToString(InputStream is) {
            String ret = null;
            try {
                // The \A delimiter matches only at input start, so next() returns the whole stream
                // as one token; an empty file leaves ret null.
                Scanner s = new Scanner (is, "UTF-8").useDelimiter("\\A");
                if (s.hasNext()) {
                    ret = s.next();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }
}
