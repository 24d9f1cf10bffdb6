/*
 * Stand-in for the popup SDK's config (app.scene.sdk): reads popup_config.json, from the app's
 * files folder where one has been saved there, else the one shipped in the app's assets.
 */
package app.scene.sdk.data.config;

import android.content.Context;

import com.base.lib.core.app.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    public static final String FILE_NAME = "popup_config.json";

    /** The config, or null when there is none or it can't be read. */
    public ProxyConfig getConfig() {
        Context context = BaseApplication.appContext();
        File saved = new File(context.getFilesDir(), FILE_NAME);
        try (InputStream in = saved.exists() ? new FileInputStream(saved) : context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new ProxyConfig(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
