/*
 * Stand-in for Android's media provider, which Robolectric lacks (a host part): a plain,
 * file-backed content provider for the "media" authority. A row inserted with "_data" keeps its
 * bytes in that file (else in the app's cache); what is written to a row's Uri can be read back.
 * The start and the tests install it: Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * This provider differs from Android's media provider in three ways: query ignores selection,
 * arguments and sort order and answers only a single-row Uri; a collection Uri gives null; update
 * and delete change nothing and return 0, whereas Android's provider filters its tables and
 * updates or removes rows.
 */
public class MediaProviderStandIn extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = rows.size() + 1;
        String data = row.getAsString("_data");
        File folder = data == null ? null : new File(data).getParentFile();
        if (folder == null || !(folder.isDirectory() || folder.mkdirs()) || !folder.canWrite()) {
            row.put("_data", new File(getContext().getCacheDir(), "media-" + id).getPath());
        }
        row.put("_id", id);
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    private synchronized ContentValues row(Uri uri) throws FileNotFoundException {
        String last = uri.getLastPathSegment();
        long id = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
        if (id < 1 || id > rows.size()) {
            throw new FileNotFoundException("No media row " + uri);
        }
        return rows.get((int) id - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(row(uri).getAsString("_data"));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            ContentValues row = row(uri);
            String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        try {
            return row(uri).getAsString("mime_type");
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
