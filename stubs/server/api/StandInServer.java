// Stand-in for the sticker web API at https://api.example/horror/Services/, which can't be reached
// here: a small HTTP server on 127.0.0.1 that computes each answer from a catalogue folder
// (catalog.json with sliders, categories and packs, beside the image files it names).
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {

    public final File folder;
    public final JSONObject catalog;
    public final HttpServer server;
    public final String baseUrl;

    public StandInServer(File folder, int port) throws Exception {
        this.folder = folder;
        catalog = new JSONObject(new String(Files.readAllBytes(new File(folder, "catalog.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/horror/Services/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/horror/Services/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/horror/Services/".length());
        Map<String, String> params = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (form + "&" + (query == null ? "" : query)).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        byte[] body;
        String type = "application/json";
        try {
            if (name.equals("homeService.php")) {
                body = json(new JSONObject().put("slider", sliders()).put("category_list", categories()));
            } else if (name.equals("subCategoryListService.php")) {
                body = json(new JSONObject().put("sub_cate_list", packList(params.get("category_id"))));
            } else if (name.equals("stickerListService.php")) {
                body = json(new JSONObject().put("sticker_list", stickers(params.get("sub_cate_id"))));
            } else if (name.equals("downloadService.php") && find("packs", "sub_cate_id", params.get("sub_cate_id")) != null) {
                body = zip(find("packs", "sub_cate_id", params.get("sub_cate_id")));
                type = "application/zip";
            } else if (name.startsWith("images/") && image(name.substring(7)).isFile()) {
                body = Files.readAllBytes(image(name.substring(7)).toPath());
                type = name.endsWith(".png") ? "image/png" : "image/webp";
            } else {
                body = null;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] json(JSONObject data) throws Exception {
        return new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A thumbnail ("a_thumb.webp") is served from its sticker's file. */
    File image(String name) {
        File file = new File(folder, name);
        return file.isFile() ? file : new File(folder, name.replace("_thumb.webp", ".webp"));
    }

    String url(String image) {
        return baseUrl + "images/" + image;
    }

    JSONArray sliders() throws Exception {
        JSONArray result = new JSONArray();
        JSONArray sliders = catalog.getJSONArray("sliders");
        for (int i = 0; i < sliders.length(); i++) {
            JSONObject s = sliders.getJSONObject(i);
            result.put(new JSONObject().put("category_id", s.getString("category_id")).put("slider_id", s.getString("slider_id"))
                    .put("slider_name", s.getString("slider_name")).put("slider_image", url(s.getString("slider_image"))));
        }
        return result;
    }

    JSONArray categories() throws Exception {
        JSONArray result = new JSONArray();
        JSONArray categories = catalog.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            JSONArray packs = packList(c.getString("category_id"));
            for (int j = 0; j < packs.length(); j++) {
                packs.getJSONObject(j).put("category_id", c.getString("category_id")).put("is_telegram", c.getInt("is_telegram"));
            }
            result.put(new JSONObject().put("category_id", c.getString("category_id")).put("category_name", c.getString("category_name"))
                    .put("category_image", url(c.getString("category_image"))).put("view_all", c.getString("view_all"))
                    .put("is_telegram", c.getInt("is_telegram")).put("sub_category", packs));
        }
        return result;
    }

    /** The entry of the catalogue's list whose key holds the id, or null. */
    JSONObject find(String list, String key, String id) throws Exception {
        JSONArray items = catalog.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** The packs of a category, each with its count and first four stickers; none for an unknown id. */
    JSONArray packList(String categoryId) throws Exception {
        JSONArray result = new JSONArray();
        JSONObject category = find("categories", "category_id", categoryId);
        JSONArray ids = category == null ? new JSONArray() : category.getJSONArray("packs");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = find("packs", "sub_cate_id", ids.getString(i));
            JSONArray stickers = p.getJSONArray("stickers");
            JSONObject item = new JSONObject().put("sub_cate_id", p.getString("sub_cate_id")).put("sub_cate_name", p.getString("sub_cate_name"))
                    .put("sub_cate_image", url(p.getString("tray"))).put("sub_cate_tray_image", url(p.getString("tray")))
                    .put("sticker_count", stickers.length());
            for (int j = 0; j < 4 && j < stickers.length(); j++) {
                item.put("sticker" + (j + 1), url(stickers.getString(j)));
            }
            result.put(item);
        }
        return result;
    }

    JSONArray stickers(String packId) throws Exception {
        JSONArray result = new JSONArray();
        JSONObject pack = find("packs", "sub_cate_id", packId);
        JSONArray stickers = pack == null ? new JSONArray() : pack.getJSONArray("stickers");
        for (int i = 0; i < stickers.length(); i++) {
            result.put(new JSONObject().put("sticker_id", String.valueOf(i + 1)).put("sticker_image", url(stickers.getString(i))));
        }
        return result;
    }

    /** The pack's tray image and stickers, as one zip. */
    byte[] zip(JSONObject pack) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            JSONArray files = new JSONArray(pack.getJSONArray("stickers").toString()).put(pack.getString("tray"));
            for (int i = 0; i < files.length(); i++) {
                zip.putNextEntry(new ZipEntry(files.getString(i)));
                zip.write(Files.readAllBytes(new File(folder, files.getString(i)).toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
