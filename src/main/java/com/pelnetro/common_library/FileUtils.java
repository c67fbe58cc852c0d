package com.pelnetro.common_library;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes the folder (and its parents) if missing and returns path unchanged.
     */
    public static String createDir(String path) {
        createOrExistsDir(path);
        return path;
    }

    /**
     * True when path is a folder, already or newly made.
     */
    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder and keeps the folder; true when all of it went or the
     * folder does not exist.
     */
    public static boolean deleteFilesInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                ok &= deleteAll(file);
            }
        }
        return ok;
    }

    private static boolean deleteAll(File file) {
        if (file.isDirectory()) {
            deleteFilesInDir(file.getPath());
        }
        return file.delete();
    }

    /**
     * Total size of the files under the folder, e.g. "0.00B", "12.50KB", "3.20MB".
     */
    public static String getDirSize(String dirPath) {
        double size = sizeOf(new File(dirPath));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Text of a file in the app's assets, read as UTF-8.
     */
    public static String getJson(String assetName) throws IOException {
        try (InputStream in = Utils.getApp().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
