package velmevo.obbetec.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The device's address book, which Robolectric does not have: its contacts provider, with a few people who are
 * not on the app (Grace Lee with an email, Henry Park with only a phone, Ivy with no last name), kept in an in-memory database; it
 * answers the contacts and their emails and phones (contact id, name, address or number, photo).
 */
public class DeviceContacts extends ContentProvider {
    private SQLiteDatabase db;

    /** Puts the address book on the device. */
    public static void install() {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_thumb_uri TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT)");
        for (String kind : new String[] {"emails", "phones"}) {
            db.execSQL("CREATE VIEW " + kind + " AS SELECT data._id AS _id, contact_id, data1, display_name, photo_thumb_uri"
                    + " FROM data JOIN contacts ON contacts._id = contact_id WHERE mimetype = '" + mimeType(kind) + "'");
        }
        add(1, "Grace Lee", "emails", "grace@example.com");
        add(2, "Henry Park", "phones", "416-967-1111");
        add(3, "Ivy", "emails", "ivy@example.com");
        return true;
    }

    private void add(long id, String name, String kind, String address) {
        db.execSQL("INSERT INTO contacts (_id, display_name) VALUES (?, ?)", new Object[] {id, name});
        db.execSQL("INSERT INTO data (contact_id, mimetype, data1) VALUES (?, ?, ?)", new Object[] {id, mimeType(kind), address});
    }

    private static String mimeType(String kind) {
        return kind.equals("emails") ? ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE : ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    }

    /** contacts, data/emails, data/phones (the contracts' addresses). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getLastPathSegment();
        if (!table.equals("contacts") && !table.equals("emails") && !table.equals("phones")) return null;
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
