// Stands for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache 2.7.1; not served from
// Maven Central). Small replacement without the local proxy: a video that is not cached yet is
// downloaded in the background into the app's cache folder and played from the network meanwhile;
// once the download is complete, getProxyUrl returns the local file.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {

    private final File dir;
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    /** The cached file's path, or the url itself while it is being cached. */
    public String getProxyUrl(String url) {
        File file = fileFor(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        download(url, file);
        return url;
    }

    /** Whether the whole video is in the cache folder. */
    public boolean isCached(String url) {
        return fileFor(url).exists();
    }

    private File fileFor(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(final String url, final File file) {
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".download");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    part.delete();
                }
                if (part.exists()) {
                    part.renameTo(file);
                }
                synchronized (downloading) {
                    downloading.remove(url);
                }
            }
        }).start();
    }
}
