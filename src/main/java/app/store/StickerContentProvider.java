/*
 * Answers the sticker-pack content URIs for the saved packs. A static UriMatcher maps four path
 * shapes to codes 1 to 4. query serves code 1 (metadata of every pack), code 2 (one pack's
 * metadata) and code 3 (one pack's sticker file names) as MatrixCursor rows. openAssetFile serves
 * code 4 by opening the matching sticker or tray file read-only. Packs come from the shared
 * PackStore.packs list: only the all-packs query reloads it with PackStore.loadPacks, and the
 * other paths look a pack up with PackStore.findPack. Insert, delete and update throw.
 */
package app.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

/**
 * Serves the saved packs to WhatsApp: metadata, sticker lists and files, as its sticker contract
 * names them.
 */
public class StickerContentProvider extends ContentProvider {

    /**
     * Must equal the authority the pack viewer sends with its enable-pack intent, which reads this
     * same constant.
     */
    public static final String AUTHORITY = "com.dalretra.scary.stickers.wastickerapps.stickercontentprovider";

    /**
     * The order here is the order in which addMetadata writes its values: thirteen columns, so
     * each row needs exactly thirteen values.
     */
    public static final String[] METADATA_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};

    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The * wildcard matches one path segment, so metadata/5 gives 2, stickers/5 gives 3 and
        // stickers_asset/5/a.webp gives 4; any other path gives NO_MATCH.
        MATCHER.addURI(AUTHORITY, "metadata", 1);
        MATCHER.addURI(AUTHORITY, "metadata/*", 2);
        MATCHER.addURI(AUTHORITY, "stickers/*", 3);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", 4);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; the all-packs query loads the stored packs when it runs.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == 1) {
            // Reloading first makes the cursor reflect what is stored, not only what this process
            // already holds.
            PackStore.loadPacks(getContext());
            MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
            for (StickerPack pack : PackStore.packs) {
                addMetadata(cursor, pack);
            }
            return cursor;
        }
        // Shared by codes 2 and 3, where the last segment is the pack identifier. For code 4 or no
        // match the lookup still runs, but the method ends with the exception below.
        StickerPack pack = PackStore.findPack(uri.getLastPathSegment());
        if (match == 2) {
            MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
            // An unknown identifier gives an empty cursor rather than an error.
            if (pack != null) {
                addMetadata(cursor, pack);
            }
            return cursor;
        }
        if (match == 3) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // An unknown pack gives an empty cursor; each sticker row carries an empty emoji
            // value.
            for (StickerFile sticker : pack == null ? Collections.<StickerFile>emptyList() : pack.stickers) {
                cursor.addRow(new Object[]{sticker.imageFileName, ""});
            }
            return cursor;
        }
        // Reached for the asset path (code 4), since assets are served by openAssetFile, and for
        // any unmatched URI.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    public static void addMetadata(MatrixCursor cursor, StickerPack pack) {
        // Values go by position. Identifier, name, publisher and tray file name fill the first
        // four columns, and six empty strings fill the store, contact and policy links. Then "1"
        // fills the image data version, and 0 fills both the no-cache and animated flags.
        cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile.imageFileName,
                "", "", "", "", "", "", "1", 0, 0});
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // For stickers_asset/5/a.webp the segments are [stickers_asset, 5, a.webp], so index 1 is
        // the pack and index 2 the file. Other URIs skip the lookup and end in
        // FileNotFoundException.
        StickerPack pack = MATCHER.match(uri) == 4 ? PackStore.findPack(segments.get(1)) : null;
        if (pack != null) {
            String fileName = segments.get(2);
            // Stickers are checked before the tray, so a sticker sharing the tray's file name is
            // the one returned.
            for (StickerFile file : pack.stickers) {
                if (file.imageFileName.equals(fileName)) {
                    return open(file);
                }
            }
            if (pack.trayImageFile.imageFileName.equals(fileName)) {
                return open(pack.trayImageFile);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    public static AssetFileDescriptor open(StickerFile file) throws FileNotFoundException {
        // Opens the local path held in the file's URI; offset 0 with an unknown length hands over
        // the whole file.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(file.uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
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
