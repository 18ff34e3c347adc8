/*
 * Loads a text file from the app assets through AssetManager and joins its lines with no
 * separators, decoding with the platform default charset.
 */
package com.ralrora.cospa.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    // Reads an asset file into a single string, dropping line breaks
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)
            ));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On IOException the text read so far is returned, which is empty if the file could
            // not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
