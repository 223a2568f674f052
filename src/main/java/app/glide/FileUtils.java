/*
 * Reports external storage state and space, sorts files into the picker's type codes by extension,
 * and formats sizes and paths for display. Every method is static and reads the external storage
 * directory afresh on each call.
 */
package app.glide;

import android.content.Context;
import android.os.Environment;

import filepicker.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// Storage and file helpers for the picker.
public final class FileUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "wma", "amr");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> DOCUMENT = Arrays.asList("pdf", "txt", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "rtf");

    private FileUtils() {
    }

    public static boolean isStorageAvailable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getFreeBytes() {
        return Environment.getExternalStorageDirectory().getFreeSpace();
    }

    public static long getTotalBytes() {
        return Environment.getExternalStorageDirectory().getTotalSpace();
    }

    /**
     * Bytes in the largest unit that keeps the number at 1 or more, e.g. 1536 gives "1.50 KB".
     */
    public static String formatSize(long bytes) {
        // Negative counts also take this branch and print as plain bytes.
        if (bytes < 1024) return bytes + " B";
        // The log ratio picks the unit: 3 GiB is 3 × 2^30 bytes, whose log to base 1024 is about
        // 3.16, so unit 3 selects 'G' and the text is "3.00 GB".
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.2f %cB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /**
     * 0 folder, 1 video, 2 audio, 3 image, 4 document, -1 anything else, by the name's extension
     * in any case.
     */
    public static int getFileType(File file) {
        if (file.isDirectory()) return 0;
        String name = file.getName().toLowerCase(Locale.US);
        // With no dot, lastIndexOf gives -1, so the whole name becomes the extension: "archive"
        // matches no list and gives -1.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (VIDEO.contains(extension)) return 1;
        if (AUDIO.contains(extension)) return 2;
        if (IMAGE.contains(extension)) return 3;
        if (DOCUMENT.contains(extension)) return 4;
        return -1;
    }

    /**
     * A folder's path for the header: the storage root reads "Internal Storage", and each
     * separator the arrow string.
     */
    public static String getReadablePath(Context context, String path) {
        String root = Environment.getExternalStorageDirectory().getPath();
        // For the root itself the remainder is empty, giving "Internal Storage/"; for root/sub it
        // gives "Internal Storage//sub".
        if (path.startsWith(root)) path = "Internal Storage/" + path.substring(root.length());
        // Collapsing "//" first keeps that doubled slash from producing two arrows, so root/sub
        // reads "Internal Storage", the arrow, then "sub".
        return path.replace("//", "/").replace("/", context.getString(R.string.arrow));
    }

}
