package com.dormevo.camera.palette;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, for the start command and the tests: image rows kept in memory, each
 * backed by a real file. Like the device's, it takes a row that names its file (_data), which the
 * host's own store refuses whatever the row; like the host's, it refuses a MIME type that maps to
 * no file type.
 */
public class MediaStoreFake extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    public File root;

    public static MediaStoreFake install(File root) {
        MediaStoreFake fake = Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        fake.root = root;
        return fake;
    }

    /** Writes a solid-colour PNG into the gallery and returns its path. */
    public String addPicture(String name, int width, int height, int color) throws IOException {
        return addFile(writePicture(new File(root, name), width, height, color));
    }

    /** Writes a solid-colour PNG into file and returns its path. */
    public static String writePicture(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Lists an existing file in the gallery. */
    public String addFile(String path) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, path);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return path;
    }

    public static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 8
                && Math.abs(Color.green(color) - Color.green(expected)) < 8
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 8;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int i = 0; i < rows.size(); i++) cursor.addRow(new Object[]{i + 1, rows.get(i).getAsString(MediaStore.Images.Media.DATA)});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String mimeType = values.getAsString(MediaStore.Images.Media.MIME_TYPE);
        if (mimeType != null && MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) == null) {
            throw new IllegalArgumentException("Unsupported MIME type " + mimeType);
        }
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            File dir = new File(root, String.valueOf(row.getAsString(MediaStore.Images.Media.RELATIVE_PATH)));
            dir.mkdirs();
            row.put(MediaStore.Images.Media.DATA, new File(dir, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath());
        }
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.Images.Media.DATA));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }
}
