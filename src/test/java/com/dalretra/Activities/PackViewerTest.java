/*
 * Exercises the pack viewer, which lists a pack's stickers, previews one in a dialog, downloads
 * the pack into a folder, and then offers to add it. open builds the viewer from the four pack
 * extras, shown returns the sticker list once the adapter is set, and downloaded presses the
 * action button and waits for its label to change. After a download, the tests read the saved
 * packs JSON, the pack folder and the content provider's queries. A final test round-trips
 * StickerFile through JSON and a Parcel.
 */
package com.dalretra.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;

import app.AppTest;
import app.ads.PrefsWriter;
import app.model.Sticker;
import app.store.PackStore;
import app.store.StickerContentProvider;
import app.store.StickerFile;
import app.ui.StickerAdapter;
import app.util.AppUtils;

import com.dalretra.scary.stickers.wastickerapps.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PackViewerTest extends AppTest {

    Activity_PackViewer open(String id) {
        // The same tray URL fills both the pack image and the tray image extras.
        String tray = server.baseUrl + "images/tray_red.png";
        Intent intent = new Intent().putExtra("sub_cate_id", id).putExtra("sub_cate_name", "Pale faces")
                .putExtra("sub_cate_image", tray).putExtra("sub_cate_tray_image", tray);
        return Robolectric.buildActivity(Activity_PackViewer.class, intent).setup().get();
    }

    static List<Sticker> shown(Activity_PackViewer viewer) throws Exception {
        until(() -> viewer.recyclerView.getAdapter() != null);
        return ((StickerAdapter) viewer.recyclerView.getAdapter()).stickers;
    }

    Activity_PackViewer downloaded() throws Exception {
        Activity_PackViewer viewer = open("1");
        // Before a download the action button reads Download, and once the download is done it
        // switches to the add label.
        assertEquals("Download", viewer.actionButton.getText().toString());
        viewer.actionButton.performClick();
        until(() -> viewer.actionButton.getText().toString().equals("Add to WhatsApp"));
        return viewer;
    }

    @Test
    public void showsThePacksStickersSortedById() throws Exception {
        Activity_PackViewer viewer = open("1");
        assertEquals(5, shown(viewer).size());
        assertTrue(shown(viewer).get(0).stickerImage.endsWith("/red.webp"));
        // Ids are compared as numbers: with ids 10 and 9, a string sort would put 10 first, but
        // the viewer shows 9 first. The response is stored under 1pack7 before pack 7 is opened.
        PrefsWriter.saveString("1pack7", "{'data':{'sticker_list':[{'sticker_id':'10','sticker_image':'b'},"
                + "{'sticker_id':'9','sticker_image':'a'}]}}", viewer);
        assertEquals("9", shown(open("7")).get(0).stickerId);
    }

    @Test
    public void aNetworkErrorOffersARetryThatReloads() throws Exception {
        stop();
        AppUtils.baseUrl = DOWN;
        Activity_PackViewer viewer = open("1");
        until(() -> AppUtils.dialog != null && AppUtils.dialog.isShowing());
        // The server is restarted from the same catalogue folder, so a retry on the failure dialog
        // reloads all five stickers.
        startServer(new File("stubs/catalog"));
        AppUtils.dialog.findViewById(R.id.btn_retry).performClick();
        assertEquals(5, shown(viewer).size());
    }

    @Test
    public void aStickerTapOpensThePreviewThatClosesBothWays() throws Exception {
        Activity_PackViewer viewer = open("1");
        shown(viewer);
        row(viewer.recyclerView, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The preview background is sized to 80% of the screen width, truncated to int, so a 1080
        // px screen gives 864.
        assertEquals((int) (AppUtils.screenWidth * 0.8f), dialog.findViewById(R.id.bg).getLayoutParams().width);
        until(() -> dialog.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        row(viewer.recyclerView, 1).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Tapping the image also dismisses the preview, just as the close button does.
        second.findViewById(R.id.image).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void downloadSavesThePackAndAnEmptiedFolderDownloadsAgain() throws Exception {
        Activity_PackViewer viewer = downloaded();
        File folder = new File(viewer.getPackFolderPath());
        // The folder holds six files for a pack of five stickers, which is the stickers plus the
        // tray image.
        assertEquals(6, folder.listFiles().length);
        JSONObject saved = new JSONArray(AppUtils.readString("packs", viewer)).getJSONObject(0);
        assertEquals("1", saved.getString("identifier"));
        assertEquals(5, saved.getJSONArray("stickers").length());
        for (File file : folder.listFiles()) {
            file.delete();
        }
        // The label stays on add after the files are deleted, yet the press downloads again
        // instead of launching. The saved packs list still holds one entry afterwards, not a
        // duplicate.
        viewer.actionButton.performClick();
        until(() -> folder.listFiles().length == 6);
        until(() -> !AppUtils.loadingDialog.isShowing());
        assertEquals(1, new JSONArray(AppUtils.readString("packs", viewer)).length());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void addSendsWhatsappsIntentAndTheProviderServesTheSavedPack() throws Exception {
        Activity_PackViewer viewer = downloaded();
        viewer.actionButton.performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("1", intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Pale faces", intent.getStringExtra("sticker_pack_name"));

        // PackStore.packs is emptied before the provider is set up, so the queries below check the
        // pack as the download saved it.
        PackStore.packs = new ArrayList<>();
        Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);
        ContentResolver resolver = viewer.getContentResolver();
        String base = "content://" + StickerContentProvider.AUTHORITY + "/";
        Cursor metadata = resolver.query(Uri.parse(base + "metadata/1"), null, null, null, null);
        assertTrue(metadata.moveToFirst());
        assertEquals("tray_red.png", metadata.getString(metadata.getColumnIndex("sticker_pack_icon")));
        // The metadata path without an id lists every saved pack, and here there is exactly one.
        assertEquals(1, resolver.query(Uri.parse(base + "metadata"), null, null, null, null).getCount());
        Cursor stickers = resolver.query(Uri.parse(base + "stickers/1"), null, null, null, null);
        assertEquals(5, stickers.getCount());
        assertTrue(stickers.moveToFirst());
        assertEquals("red.webp", stickers.getString(0));
        try (InputStream in = resolver.openInputStream(Uri.parse(base + "stickers_asset/1/red.webp"))) {
            // The asset path serves the sticker's bytes unchanged, identical to the catalogue
            // file.
            assertArrayEquals(Files.readAllBytes(new File("stubs/catalog/red.webp").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void stickerFileSurvivesJsonAndParcel() {
        StickerFile file = new StickerFile("a.webp", Uri.fromFile(new File("/data/a.webp")), new ArrayList<>());
        file.size = 42;
        StickerFile back = StickerFile.fromJsonArray(new JSONArray().put(file.toJson())).get(0);
        assertEquals(file.uri, back.uri);
        assertEquals(42, back.size);
        Parcel parcel = Parcel.obtain();
        file.writeToParcel(parcel, 0);
        // The read must restart at position 0, otherwise createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        StickerFile copy = StickerFile.CREATOR.createFromParcel(parcel);
        assertEquals("a.webp", copy.imageFileName);
        assertEquals(42, copy.size);
        assertEquals(file.uri, copy.uri);
        // An entry without the expected fields makes fromJsonArray return null for the whole
        // array, rather than a list that skips the entry.
        assertNull(StickerFile.fromJsonArray(new JSONArray().put(new JSONObject())));
    }
}
