// A stand-in for the app's API server (video API and a plain ad service), not the real one:
// a catalogue and what the app tells it, in memory. Start: java stubs/VideoApiServer.java [port]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class VideoApiServer {

    // videoid, title, catid, subcategoryid
    static final String[][] VIDEOS = {{"1", "Bhangra Beats", "1", "11"}, {"2", "Giddha Night", "1", "12"},
            {"3", "Village Song", "2", "21"}, {"4", "Sufi Evening", "2", "22"}};

    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<String>> comments = new HashMap<>();
    // "userid/videoid" watched or favourite; "userid/" made the app ad free
    private final Set<String> watched = new HashSet<>(), favourites = new HashSet<>(), adFree = new HashSet<>();
    private final List<String> told = new ArrayList<>();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        new VideoApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public VideoApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = (pair + "=").split("=");
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String body = answer(exchange.getRequestURI().getPath().replaceAll(".*/", ""), q);
        byte[] bytes = (body == null ? "not found" : body).getBytes("UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String answer(String file, Map<String, String> q) {
        String user = q.get("userid"), video = q.get("videoid"), category = q.get("categoryid");
        String mine = user + "/", key = mine + video;
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        switch (file) {
            case "getUserId.php":
                return users.computeIfAbsent(q.get("deviceid"), d -> String.valueOf(users.size() + 1));
            case "getHomeVideos.php": case "getLatestVideos.php": case "getTrendingVideos.php": case "getHDVideos.php":
                return videos(v -> true, offset);
            case "getHomeVideosByCategoryId.php":
                return videos(v -> v[2].equals(category), offset);
            case "getHomeVideosBySubCategoryId.php":
                return videos(v -> v[3].equals(q.get("subcategoryid")), offset);
            case "getSearchVideos.php":
                return videos(v -> v[1].toLowerCase().contains(q.get("keyword").toLowerCase()), offset);
            case "getHistoryVideos2.php":
                return videos(v -> watched.contains(mine + v[0]), offset);
            case "getFavouriteVideos2.php":
                return videos(v -> favourites.contains(mine + v[0]), offset);
            case "setFavouriteVideo2.php": // toggles, then answers as getSuggestedVideos2
                if (!favourites.remove(key)) favourites.add(key);
            case "getSuggestedVideos2.php":
                return "{\"favourite\":" + favourites.contains(key) + ",\"videos\":"
                        + videos(v -> v[2].equals(category) && !v[0].equals(video), 0) + "}";
            case "getCategories.php":
                return "[{\"categoryid\":1,\"name\":\"Dance\"},{\"categoryid\":2,\"name\":\"Songs\"}]";
            case "getComments.php":
                return String.valueOf(comments.getOrDefault(video, List.of()));
            case "addComment.php":
                return ok(comments.computeIfAbsent(video, k -> new ArrayList<>())
                        .add("{\"userid\":" + json(user) + ",\"comment\":" + json(q.get("comment")) + "}"));
            case "getNotificationVideo.php":
                return Arrays.stream(VIDEOS).filter(v -> !watched.contains(mine + v[0])).findFirst().map(this::video).orElse("null");
            case "getSettings.php":
                return "{\"youtubeApi\":\"\",\"adsVisibility\":" + !adFree.contains(mine) + ",\"videoShare\":1,\"videoFbShare\":1}";
            case "insertUserVideo.php":
                return ok(watched.add(key));
            case "updateOnServerThatUserMadeAdFree.php":
                return ok(adFree.add(mine));
            case "updateVideoError.php": case "saveReview.php":
                return ok(told.add(file + q));
            case "getAdsForVideoApp.php":
                return "{\"adid\":\"1\"}";
            case "updateAdsSeen.php": case "updateBackAdsSeen.php":
                return "success";
            default:
                return null;
        }
    }

    private static String ok(boolean kept) {
        return "success";
    }

    private String videos(Predicate<String[]> which, int offset) {
        return Arrays.stream(VIDEOS).filter(which).skip(offset).limit(10).map(this::video)
                .collect(Collectors.toList()).toString();
    }

    private String video(String[] v) {
        return "{\"videoid\":\"" + v[0] + "\",\"title\":" + json(v[1]) + ",\"catid\":\"" + v[2] + "\"}";
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
