/*
 * Reads a text file in the given charset into a list of its lines. Try-with-resources closes the
 * reader whether reading ends normally or by an error.
 */
package com.cw.ewsdk.demo.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private static final String TAG = LogUtils.makeLogTag("FileUtils");

    /**
     * The file's lines, or null when it can't be read.
     */
    public static List<String> readFileToList(String path, String charset) {
        // An unsupported charset name raises UnsupportedEncodingException, which is an
        // IOException, so it also returns null.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charset))) {
            List<String> lines = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            return lines;
        } catch (IOException e) {
            LogUtils.d(TAG, "readFileToList " + path + ": " + e);
            return null;
        }
    }
}
