/*
 * Gives the roots to scan as a one-element array holding only the primary external storage
 * directory.
 */
package com.welbevex.collagephotomixer.activity;

import android.os.Environment;

import java.io.File;

/**
 * The storage roots that MediaFileScanner walks.
 */
public class StorageDirectories {
    public static File[] getStorageDirs() {
        return new File[]{Environment.getExternalStorageDirectory()};
    }
}
