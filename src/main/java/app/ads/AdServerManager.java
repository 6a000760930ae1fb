package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.evnetia.star.BaseApplication;
import com.umeng.analytics.game.UMGameAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AdServerManager {
    private static AdServerManager instance = null;
    private final int initialIndex = 0;
    private final int defaultIndex = 1;
    private final Random random = new Random();
    /**
     * Servers parsed from the config, in config order. downloadFile works on a copy, so dropping a
     * failed server during one download leaves it available to later downloads.
     */
    private List<ServerEntry> servers = new ArrayList<>();

    private AdServerManager() {
        try {
            this.servers = new ArrayList<>();
            // Reads the "server_ctrl" parameter. An empty or missing value leaves the list empty,
            // so every download uses the default URL alone.
            String config = UMGameAgent.getConfigParams(BaseApplication.getInstance(), "server_ctrl");
            if (!TextUtils.isEmpty(config)) {
                String cfg = config.trim();
                // entries look like {url,weight,locale}
                while (true) {
                    // Each pass takes the text between the first '{' and the first '}', then cuts
                    // everything up to and including that '}'. When no '{' is left, the
                    // constructor returns with the entries gathered so far.
                    int index = cfg.indexOf('{');
                    if (index < 0) {
                        return;
                    }
                    int end = cfg.indexOf('}');
                    // If there is no '}' after the first character, parsing stops and the entries
                    // already added are kept.
                    if (end <= 0) {
                        break;
                    }
                    String serverConfig = cfg.substring(index + 1, end);
                    if (!TextUtils.isEmpty(serverConfig)) {
                        String[] serverSetting = serverConfig.split(",");
                        // An entry needs at least a URL field and a weight field; an entry with a
                        // single field is skipped.
                        if (serverSetting != null && serverSetting.length > 1) {
                            ServerEntry entry = new ServerEntry();
                            if (serverSetting[0].startsWith("http://") || serverSetting[0].startsWith("https://")) {
                                entry.url = serverSetting[0];
                            }
                            if (!TextUtils.isEmpty(serverSetting[1])) {
                                // A weight that is not a number throws, and the catch below then
                                // discards every entry parsed so far, not just this one.
                                entry.weight = Integer.parseInt(serverSetting[1]);
                            }
                            if (serverSetting.length > 2) {
                                entry.locale = serverSetting[2];
                            }
                            if (!TextUtils.isEmpty(entry.url) && entry.weight > 0 && PlatformInfo.getInstance().matchesLocale(entry.locale, true)) {
                                this.servers.add(entry);
                            }
                        }
                    }
                    cfg = cfg.substring(end + 1);
                }
            }
        } catch (Exception e) {
            // After any parse failure there are no servers, so downloads fall back to the default
            // URL only.
            this.servers = new ArrayList<>();
        }
    }

    /**
     * Creates the instance lazily, the first time it is asked for. The method lock and the inner
     * block both use the class monitor, so the constructor runs at most once.
     */
    public static synchronized AdServerManager getInstance() {
        AdServerManager adServerManager;
        synchronized (AdServerManager.class) {
            if (instance == null) {
                instance = new AdServerManager();
            }
            adServerManager = instance;
        }
        return adServerManager;
    }

    /**
     * Rewrites defaultUrl onto a server picked with probability weight / total weight, keeping the
     * default URL's last path segment. A null or empty list, a default URL with no '/' after index
     * 0, or any exception returns defaultUrl unchanged.
     */
    private String pickServerUrl(int type, String defaultUrl, List<ServerEntry> availableServers) {
        try {
            if (availableServers != null) {
                if (availableServers.size() > 0) {
                    double total = 0.0d;
                    for (ServerEntry server : availableServers) {
                        total += server.weight;
                    }
                    // weighted random choice of a server
                    double rn = new Random().nextDouble() * total;
                    // A running sum walks the list, and the first server whose cumulative weight
                    // reaches rn wins. With weights 3 and 1, total is 4: rn 2.5 picks the first
                    // server (3 ≥ 2.5), and rn 3.5 picks the second (4 ≥ 3.5).
                    double s = 0.0d;
                    for (int i = 0; i < availableServers.size(); i++) {
                        s += availableServers.get(i).weight;
                        if (s >= rn) {
                            // If the default URL has no usable slash, no server can be returned,
                            // and the method ends by returning defaultUrl unchanged.
                            int lastslash = defaultUrl.lastIndexOf('/');
                            if (lastslash > 0) {
                                String filename = defaultUrl.substring(lastslash + 1);
                                defaultUrl = availableServers.get(i).url;
                                if (type == 1) {
                                    if (defaultUrl.length() != defaultUrl.lastIndexOf('/') + 1) {
                                        defaultUrl = defaultUrl + "/";
                                    }
                                    defaultUrl = defaultUrl + "en/" + filename;
                                } else if (type == 0) {
                                    if (defaultUrl.length() != defaultUrl.lastIndexOf('/') + 1) {
                                        defaultUrl = defaultUrl + "/";
                                    }
                                    defaultUrl = defaultUrl + "img/" + filename;
                                }
                                return defaultUrl;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return defaultUrl;
    }

    /**
     * Drops the first server whose URL occurs inside the given URL, which is the server just
     * tried. It changes the passed list in place and returns it. A null URL or list returns the
     * shared servers list, and an exception returns null.
     */
    public List<ServerEntry> removeMatchingServer(String defaultUrl, List<ServerEntry> availableServers) {
        try {
            if (defaultUrl == null || availableServers == null) {
                return this.servers;
            }
            for (int i = 0; i < availableServers.size(); i++) {
                if (defaultUrl.contains(availableServers.get(i).url)) {
                    availableServers.remove(i);
                    break;
                }
            }
            return availableServers;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A non-null fileName selects type 0: the data goes to a random-suffixed temp path and is
     * renamed to fileName on success. A null fileName selects type 1: the data goes to the
     * app-private file "zipdata.zip". Returns true only for a verified download.
     */
    public boolean downloadFile(String defaultUrl, String fileName) {
        Context context = BaseApplication.getInstance();
        List<ServerEntry> candidates = new ArrayList<>();
        candidates.addAll(this.servers);
        int type;
        if (fileName != null) {
            type = 0;
        } else {
            type = 1;
        }
        HttpURLConnection httpConnection = null;
        // The loop runs while maxRetry ≥ 0, so there are up to one more attempts than servers.
        // Only length failures use up a try. With no servers, exactly one attempt goes to the
        // default URL.
        int maxRetry = candidates.size();
        String tempFilename;
        if (type == 0) {
            // The suffix is a random number below 100000000. It is drawn again below for as long
            // as a file with that name exists, so an existing file is not overwritten.
            tempFilename = fileName + "_" + this.random.nextInt(100000000);
        } else {
            tempFilename = "zipdata.zip";
        }
        boolean succ = false;
        while (maxRetry >= 0) {
            // Once candidates is empty or null, pickServerUrl returns the default URL itself.
            String url = instance.pickServerUrl(type, defaultUrl, candidates);
            FileOutputStream outStream = null;
            InputStream inStream = null;
            boolean lengthMatched = false;
            try {
                httpConnection = (HttpURLConnection) new URL(url).openConnection();
                // Ten-second connect and read timeouts bound how long one unresponsive server can
                // hold an attempt.
                httpConnection.setConnectTimeout(10000);
                httpConnection.setReadTimeout(10000);
                httpConnection.setUseCaches(false);
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // getContentLength returns -1 when the response declares no length, so such a
                    // download never matches and counts as a failed attempt.
                    int file_size = httpConnection.getContentLength();
                    inStream = httpConnection.getInputStream();
                    byte[] buffer = new byte[4096];
                    int file_length = 0;
                    byte[] beginBytes = null;
                    byte[] endBytes = null;
                    // For type 0 the loop also records the first 8 bytes of the stream and keeps
                    // endBytes equal to the last 8 bytes received, for the edge-byte check.
                    if (type == 0) {
                        while (new File(tempFilename).exists()) {
                            tempFilename = fileName + "_" + this.random.nextInt(100000000);
                        }
                        outStream = new FileOutputStream(tempFilename);
                        BufferedInputStream bis = new BufferedInputStream(inStream);
                        byte[] lastBytes = new byte[8];
                        endBytes = new byte[8];
                        boolean beginBytesFirstTime = true;
                        while (true) {
                            int nLen = bis.read(buffer);
                            if (nLen == -1) {
                                break;
                            }
                            if (beginBytesFirstTime) {
                                // beginBytes is the first 8 bytes of the buffer after the first
                                // read.
                                beginBytes = Arrays.copyOf(buffer, 8);
                                beginBytesFirstTime = false;
                            }
                            // A read of at least 8 bytes simply takes the chunk's last 8 bytes.
                            if (nLen >= 8) {
                                for (int k = nLen - 8; k < nLen; k++) {
                                    lastBytes[k - nLen + 8] = buffer[k];
                                    endBytes[k - nLen + 8] = buffer[k];
                                }
                            } else {
                                // A shorter read shifts older bytes left and appends the new ones.
                                // With nLen 3, endBytes[0..4] comes from lastBytes[3..7] and
                                // endBytes[5..7] from buffer[0..2].
                                for (int k = nLen; k < 8; k++) {
                                    endBytes[k - nLen] = lastBytes[k];
                                }
                                for (int k = 0; k < nLen; k++) {
                                    endBytes[(8 - nLen) + k] = buffer[k];
                                }
                            }
                            outStream.write(buffer, 0, nLen);
                            file_length += nLen;
                        }
                    } else if (type == 1) {
                        // Type 1 is written straight into app-private storage under its fixed
                        // name, and no rename follows.
                        outStream = context.openFileOutput(tempFilename, Context.MODE_PRIVATE);
                        while (true) {
                            int nLen = inStream.read(buffer);
                            if (nLen == -1) {
                                break;
                            }
                            outStream.write(buffer, 0, nLen);
                            file_length += nLen;
                        }
                    }
                    // Success needs the received byte count to equal the declared length. Type 1
                    // needs only that; type 0 also needs compareChecksums over the first and last
                    // 8 bytes to return nonzero.
                    if (file_size == file_length) {
                        // images are additionally checked by their leading and trailing bytes
                        succ = type == 1 || ChecksumUtils.compareChecksums(beginBytes, endBytes) != 0;
                        lengthMatched = true;
                    }
                }
            } catch (Exception e) {
                // handled below as a failed attempt
            } catch (Throwable e) {
                // Only throwables that are not Exceptions reach here. The handler deletes the temp
                // file, drops the server, closes the streams and connection, then rethrows, which
                // ends the download.
                File tempFile = new File(tempFilename);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                List<ServerEntry> remainingServers = removeMatchingServer(url, candidates);
                if (remainingServers != null) {
                    candidates = remainingServers;
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                throw e;
            }
            if (!lengthMatched) {
                // try another server
                File tempFile = new File(tempFilename);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                // Length mismatches, non-200 responses and caught exceptions all land here, use up
                // one try and remove the server before the next attempt.
                maxRetry--;
                List<ServerEntry> remainingServers = removeMatchingServer(url, candidates);
                if (remainingServers != null) {
                    candidates = remainingServers;
                } else {
                    // A null result from removeMatchingServer empties candidates, so later
                    // attempts use the default URL.
                    candidates = null;
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                continue;
            }
            // When the length matched but the edge-byte check failed, the temp file is deleted and
            // the server dropped. The loop still breaks below, so no other server is tried and
            // false is returned.
            if (!succ) {
                File tempFile = new File(tempFilename);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                List<ServerEntry> remainingServers = removeMatchingServer(url, candidates);
                if (remainingServers != null) {
                    candidates = remainingServers;
                }
            }
            // Streams and the connection are closed on every exit from an attempt.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ignored) {
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignored) {
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            break;
        }
        // Only a verified type 0 download moves from its temp path to fileName.
        if (succ && type == 0) {
            new File(tempFilename).renameTo(new File(fileName));
        }
        return succ;
    }
}
