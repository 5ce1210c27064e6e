package com.galledex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galledex.bean.VersionPostBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galledex.StandIns;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class DataRequestRunnableTest {
    private VendorServer server;
    private final List<Message> replies = new ArrayList<Message>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        StandIns.stopServer(server);
    }

    private Message send(Map<String, String> params, String url, String path) throws InterruptedException {
        Thread thread = new Thread(new DataRequestRunnable(params, RuntimeEnvironment.getApplication(), url, handler, path));
        thread.start();
        thread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        return replies.remove(0);
    }

    /** The update check as AboutActivity sends it: its own host, redirected by the setting. */
    @Test
    public void updateCheckAnswersWithTheServersVersion() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("jsonData", "{\"mobileType\":\"1\",\"languageType\":\"2\"}");
        Message msg = send(params, "http://api.demo-host.example/api.php?m=feeling&a=checkvesion", "/api.php?m=feeling&a=checkvesion");
        VersionPostBean bean = (VersionPostBean) msg.obj;
        assertEquals(1, bean.retCode);
        assertEquals("3.5.7", bean.version);
    }

    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The avatar upload as EditHeadImageActivity sends it: refused without a valid token, else the file is kept. */
    @Test
    public void avatarUploadNeedsATokenAndKeepsTheFile() throws Exception {
        call("/api.php?m=Feeling&a=register", "{\"username\":\"ann@example.com\",\"password\":\"pw\"}");
        String token = call("/api.php?m=Feeling&a=login", "{\"username\":\"ann@example.com\",\"password\":\"pw\"}")
                .getAsJsonObject("InfoList").get("token").getAsString();
        File avatar = File.createTempFile("head", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 13, 10, 0x1a, 10, (byte) 0xff};
        Files.write(avatar.toPath(), bytes);
        String url = "https://api.service.example/api.php?m=feeling&a=uploaduserinfo";
        Map<String, String> data = new HashMap<String, String>();
        data.put("jsonData", "{\"token\":\"expired\",\"userName\":\"Ann\"}");
        data.put("fileData", avatar.getPath());
        assertEquals(10001, send(data, url, "/api.php?m=feeling&a=uploaduserinfo").what);

        data.put("jsonData", "{\"token\":\"" + token + "\",\"userName\":\"Ann\"}");
        assertEquals(1, ((VersionPostBean) send(data, url, "/api.php?m=feeling&a=uploaduserinfo").obj).retCode);
        JsonObject info = call("/api.php?m=feeling&a=getuserinfo", "{\"token\":\"" + token + "\"}").getAsJsonObject("info");
        assertEquals("Ann", info.get("username").getAsString());
        try (InputStream in = new URL(info.get("head_img").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
