/*
 * Stand-in for the LayaAir engine (not served by any registry): the engine's settings, read from
 * config.ini as key=value pairs.
 */
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {

    private static final config sInstance = new config();
    private final Properties mProperties = new Properties();
    /** CheckNetwork=1 asks the host to check the network before the game starts. */
    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream is) {
        mProperties.clear();
        try {
            mProperties.load(is);
            is.close();
        } catch (IOException e) {
            Log.e("config", "config.ini not read", e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue).trim();
    }
}
