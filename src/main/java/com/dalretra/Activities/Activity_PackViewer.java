/*
 * Shows one pack's stickers in a four-column grid and stores the downloaded pack. onCreate reads
 * the pack's id, name and image URLs from the intent extras, labels the button by whether the
 * pack's folder holds files, and calls loadPack. loadPack uses the sticker list cached under
 * "1pack" plus the id, or else posts the id to stickerListService.php; FetchCallback caches the
 * answer only after it displays. DownloadTask streams the pack's zip into its folder, builds a
 * StickerPack from the entries, and replaces any stored pack with the same identifier in
 * PackStore.packs and in the "packs" preference. addPackToWhatsapp asks WhatsApp to enable the
 * pack through the content provider's authority.
 */
package com.dalretra.Activities;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PrefsWriter;
import app.model.Sticker;
import app.model.StickerIdComparator;
import app.store.PackStore;
import app.store.StickerContentProvider;
import app.store.StickerFile;
import app.store.StickerPack;
import app.ui.StickerAdapter;
import app.ui.callbacks.PackAddAnimationTask;
import app.ui.callbacks.PackAddClickListener;
import app.ui.callbacks.PackItemCallback;
import app.ui.callbacks.PackLoadCallback;
import app.ui.callbacks.PackViewerDialogHandler;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.dalretra.scary.stickers.wastickerapps.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one pack's stickers, downloads the pack and adds it to WhatsApp.
 */
public class Activity_PackViewer extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Button actionButton;
    public String packId;
    public String packName;
    public String trayImage;
    public String packFolderPath;
    /**
     * Built in onCreate, for example baseUrl plus downloadService.php?sub_cate_id=5 for pack 5.
     */
    public String downloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_viewer);
        packId = getIntent().getStringExtra("sub_cate_id");
        packName = getIntent().getStringExtra("sub_cate_name");
        trayImage = getIntent().getStringExtra("sub_cate_tray_image");
        getSupportActionBar().setTitle(packName);
        Glide.with(this).load(getIntent().getStringExtra("sub_cate_image")).placeholder(R.drawable.ic_waiting).into((ImageView) findViewById(R.id.img_pack));

        downloadUrl = AppUtils.baseUrl + "downloadService.php?sub_cate_id=" + packId;
        packFolderPath = getPackFolderPath();
        // listFiles returns null when the folder does not exist yet, so a pack never downloaded
        // gets the download label, and a folder with any file gets the add-to-WhatsApp label.
        File[] files = new File(packFolderPath).listFiles();
        actionButton = findViewById(R.id.btn_action);
        actionButton.setText(files == null || files.length == 0 ? R.string.download : R.string.add_to_whatsapp);
        actionButton.setOnClickListener(new PackAddClickListener(this));

        // The grid must be assigned before loadPack, since showStickers sets its adapter and a
        // cached answer is shown at once.
        recyclerView = findViewById(R.id.recy_stickers);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        loadPack(packId);
    }

    /**
     * The pack's own folder in the app's storage.
     */
    public String getPackFolderPath() {
        // For pack 5 this is packs/5 under the app's files directory.
        return new File(getFilesDir(), "packs/" + packId).getPath();
    }

    public void loadPack(String id) {
        // The same key FetchCallback writes, for example "1pack5".
        String response = AppUtils.readString("1pack" + id, this);
        // A cached answer that can't be read or has no stickers falls through to a fresh request.
        if (response != null && showStickers(response)) {
            return;
        }
        AppUtils.showLoading(this);
        // The loading dialog stays up until FetchCallback hides it.
        Ion.with(this).load(AppUtils.baseUrl + "stickerListService.php").setBodyParameter("sub_cate_id", id).asString().setCallback(new FetchCallback(this, id));
    }

    /**
     * Shows the sticker list sorted by id; false when the answer can't be read or holds none.
     */
    public boolean showStickers(String response) {
        List<Sticker> stickers;
        try {
            // Expects an answer shaped like {"data":{"sticker_list":[...]}}; any other shape
            // throws and the method returns false.
            JSONArray list = new JSONObject(response).getJSONObject("data").getJSONArray("sticker_list");
            stickers = new Gson().fromJson(list.toString(), new TypeToken<List<Sticker>>() {}.getType());
            Collections.sort(stickers, new StickerIdComparator());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // An empty list counts as a failure, so the caller fetches again or offers a retry.
        if (stickers.isEmpty()) {
            return false;
        }
        recyclerView.setAdapter(new StickerAdapter(stickers, this, new PackViewerDialogHandler(this)));
        return true;
    }

    public void addPackToWhatsapp() {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", packId);
        // The provider's authority and the pack id tell WhatsApp where to query this pack's
        // metadata and files.
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", packName);
        startActivityForResult(intent, 200);
    }

    /**
     * Handles the sticker list answer for one pack.
     */
    public static class FetchCallback implements FutureCallback {
        public final Activity_PackViewer host;
        public final String packId;

        public FetchCallback(Activity_PackViewer host, String packId) {
            this.host = host;
            this.packId = packId;
        }

        @Override
        public void onCompleted(Exception e, Object result) {
            String response = (String) result;
            AppUtils.hideLoading();
            // showStickers runs in the first test, so a readable answer is already displayed when
            // the second branch caches it. An unreadable answer gets a retry through
            // PackItemCallback and is never cached. A network error gets a retry through
            // PackLoadCallback.
            if (e == null && !host.showStickers(response)) {
                AppUtils.showRetryDialog(host, new PackItemCallback(this, packId));
            } else if (e == null) {
                PrefsWriter.saveString("1pack" + packId, response, host);
                // The time is stored beside the answer under the id plus "Time", for example
                // "1pack5Time".
                PrefsWriter.saveLong("1pack" + packId + "Time", System.currentTimeMillis(), host);
            } else {
                AppUtils.showRetryDialog(host, new PackLoadCallback(this));
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the pack's files into its folder and saves the pack for WhatsApp to read.
     */
    public class DownloadTask extends AsyncTask<String, Void, StickerPack> {
        public final Activity_PackViewer outer = Activity_PackViewer.this;

        @Override
        protected void onPreExecute() {
            AppUtils.showLoading(outer);
        }

        @Override
        protected StickerPack doInBackground(String... urls) {
            File folder = new File(outer.packFolderPath);
            folder.mkdirs();
            // The tray's file name is the last segment of its URL. For a tray at .../t.png, the
            // entry named t.png becomes the tray image and every other entry a sticker.
            String trayName = Uri.parse(outer.trayImage).getLastPathSegment();
            StickerPack pack = new StickerPack(outer.packId, outer.packName, outer.getString(R.string.app_name));
            byte[] buffer = new byte[8192];
            try (ZipInputStream zip = new ZipInputStream(new URL(urls[0]).openStream())) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    // Only the entry's final name is used, so an entry a/b.webp is written as
                    // b.webp directly in the pack folder, replacing any file of that name.
                    File file = new File(folder, new File(entry.getName()).getName());
                    try (OutputStream out = new FileOutputStream(file)) {
                        // Copies in 8 KB chunks until the stream has no more bytes for the current
                        // entry; getNextEntry then moves on to the next one.
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    StickerFile sticker = new StickerFile(file.getName(), Uri.fromFile(file), new ArrayList<>());
                    // The size is taken from the written file, not from the zip entry.
                    sticker.size = file.length();
                    if (file.getName().equals(trayName)) {
                        pack.trayImageFile = sticker;
                    } else {
                        pack.stickers.add(sticker);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return pack;
        }

        @Override
        protected void onPostExecute(StickerPack pack) {
            AppUtils.hideLoading();
            if (pack == null) {
                Toast.makeText(outer, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Loads the stored packs first so the rewrite below keeps every other saved pack.
            PackStore.loadPacks(outer);
            JSONArray saved = new JSONArray();
            // Iterates over a copy because removing from PackStore.packs while iterating it would
            // throw ConcurrentModificationException. Every entry with the new pack's identifier is
            // dropped from both the list and the saved array, so the identifier ends up once in
            // each.
            for (StickerPack p : new ArrayList<>(PackStore.packs)) {
                if (p.identifier.equals(pack.identifier)) {
                    PackStore.packs.remove(p);
                } else {
                    saved.put(p.toJson());
                }
            }
            PackStore.packs.add(pack);
            saved.put(pack.toJson());
            // The whole list is rewritten under "packs", with the new pack last.
            PrefsWriter.saveString("packs", saved.toString(), outer);
            new PackAddAnimationTask(this).run();
        }
    }
}
