// Stand-in for the app's server: serves every endpoint of network/CQService.java, plus WeChat's
// sns/oauth2/access_token as a plain sign-in stand-in, on 127.0.0.1 with the JDK's HTTP server.
// State lives in memory (Store), seeded from stubs/server/seed.json. SMS codes are not sent: they
// are printed to stdout and readable with lastCode(phone). The travel assistant's speech is a plain
// stand-in: each answer's sound is a placeholder tone, and a WAV recording is heard as the words
// handed on with recogniseNext(words), else as no words.
// Run on its own: java -cp <classes>:gson-2.8.5.jar stubserver.StubServer [port]   (default 18080)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();
  private final HttpServer http;
  private final ExecutorService executor = Executors.newCachedThreadPool();
  private final Store store;

  private StubServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    store = new Store(loadSeed(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    http.createContext("/", this::handle);
    http.setExecutor(executor);
  }

  /** Starts serving on 127.0.0.1:port (0 picks a free port; see port()). */
  public static StubServer start(int port) {
    try {
      StubServer s = new StubServer(port);
      s.http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void stop() {
    http.stop(0);
    executor.shutdownNow();
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** The address to pass to APIUtil.init; it ends with "/". */
  public String baseUrl() {
    return store.baseUrl;
  }

  /** The SMS code last issued to this phone number and not yet used, or null. */
  public String lastCode(String phone) {
    synchronized (store) {
      return store.smsCodes.get(phone);
    }
  }

  /** The words that the next recording sent for speech recognition is heard as (recognition is not rebuilt). */
  public void recogniseNext(String words) {
    synchronized (store) {
      store.nextWords = words;
    }
  }

  /** Answers a complaint as the service staff would; it then shows as "replied". */
  public void replyComplaint(int complaintId, String content) {
    synchronized (store) {
      store.replyComplaint(complaintId, content);
    }
  }

  /** Moves the server's clock on by the minutes given: unpaid orders close after 30, tickets and coupons expire. */
  public void passTime(int minutes) {
    synchronized (store) {
      Store.minutesPassed += minutes;
    }
  }

  /** Redeems an order's tickets as the site's staff would; a ticketed order then shows as finished. */
  public void redeemOrder(int orderId) {
    synchronized (store) {
      store.redeem(orderId);
    }
  }

  public static void main(String[] args) {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    System.out.println("[stubserver] listening on " + s.baseUrl());
  }

  /** -Dstubserver.seed=<path>, else stubs/server/seed.json under the working directory, else /seed.json on the classpath. */
  private static JsonObject loadSeed() throws IOException {
    File f = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
    InputStream in = f.isFile() ? Files.newInputStream(f.toPath()) : StubServer.class.getResourceAsStream("/seed.json");
    if (in == null) throw new IOException("seed.json not found (set -Dstubserver.seed=<path>)");
    try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return new JsonParser().parse(r).getAsJsonObject();
    }
  }

  // ---- one request

  private static class Request {
    String method, path, contentType;
    Map<String, List<String>> query = new HashMap<>();
    byte[] body;
    JsonObject user;
    String token;
    Matcher m;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, List<Store.Upload>> files = new HashMap<>();

    boolean is(String method, String pattern) {
      if (!this.method.equals(method)) return false;
      m = Pattern.compile(pattern).matcher(path);
      return m.matches();
    }

    int id() {
      return Integer.parseInt(m.group(1));
    }

    String q(String key) {
      List<String> v = query.get(key);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    JsonObject json() {
      String s = new String(body, StandardCharsets.UTF_8).trim();
      if (s.isEmpty()) return new JsonObject();
      try {
        return new JsonParser().parse(s).getAsJsonObject();
      } catch (RuntimeException e) {
        throw new Store.ApiError(400, "Malformed JSON body");
      }
    }

    JsonObject needUser() {
      if (user == null) throw new Store.ApiError(401, "Please sign in");
      return user;
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    int status = 200;
    Object reply;
    Request r = new Request();
    try {
      r.method = ex.getRequestMethod();
      r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
      r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
      r.query = parseQuery(ex.getRequestURI().getRawQuery());
      r.body = readAll(ex.getRequestBody());
      if (r.contentType != null && r.contentType.startsWith("multipart/form-data")) parseMultipart(r);
      synchronized (store) {
        r.token = ex.getRequestHeaders().getFirst("X-ACCESS-TOKEN");
        r.user = store.user(r.token, ex.getRequestHeaders().getFirst("X-USER-ID"));
        reply = route(r);
      }
      if (reply == null) status = 204;
    } catch (Store.ApiError e) {
      status = e.status;
      reply = Store.wrap("errors", GSON.toJsonTree(new String[]{e.getMessage()}));
      // Every failure on an sns/ path gets errcode 40029 with the stub's own message, whatever its
      // cause; WeChat's access_token endpoint instead returns different errcode values for
      // different failures.
      if (r.path.startsWith("sns/")) { // WeChat's own error shape
        ((JsonObject) reply).remove("errors");
        ((JsonObject) reply).addProperty("errcode", 40029);
        ((JsonObject) reply).addProperty("errmsg", e.getMessage());
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      reply = Store.wrap("errors", GSON.toJsonTree(new String[]{String.valueOf(e)}));
    }
    System.out.println("[stubserver] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    byte[] out = reply == null ? new byte[0] : reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? (r.path.endsWith(".wav") ? "audio/wav" : "image/jpeg") : "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private Object route(Request r) {
    Store s = store;
    // Catalogue, open to everyone.
    if (r.is("GET", "countries/chongqing_cities")) return s.cities();
    if (r.is("GET", "labels")) return s.labels(r.q("labeled_type"));
    if (r.is("GET", "sites")) return s.sites(r.query, r.user);
    if (r.is("GET", "sites/recommended")) return s.recommended(r.query, r.user);
    // Anonymous callers (and stale tokens) get an empty list, not 401 (server-contract.md).
    if (r.is("GET", "sites/starred")) return s.starred(r.user);
    if (r.is("GET", "sites/(-?\\d+)")) return s.site(r.id(), r.user);
    if (r.is("GET", "sites/(-?\\d+)/tickets")) return s.tickets(r.id(), r.q("pack_info_id") == null ? null : Integer.valueOf(r.q("pack_info_id")));
    if (r.is("GET", "sub_sites/(-?\\d+)")) return s.subSite(r.id());
    if (r.is("GET", "site_videos")) return s.siteVideos(r.q("q"));
    if (r.is("GET", "toilets")) return s.toilets(r.query);
    if (r.is("GET", "uploads/(.+)")) {
      byte[] data = s.uploads.get(r.m.group(1));
      if (data == null) throw new Store.ApiError(404, "Not found");
      return data;
    }
    // Sign-in.
    if (r.is("POST", "users/sms_code")) {
      String code = s.smsCode(r.json());
      System.out.println("[stubserver] SMS code for " + Store.str(r.json().getAsJsonObject("user"), "phone_number").trim() + ": " + code);
      return new JsonObject();
    }
    if (r.is("POST", "users/auth")) return s.auth(r.json());
    // Only code and grant_type are passed on here, so the appid and secret query parameters that
    // WeChat's access_token endpoint requires are ignored in this stub.
    if (r.is("GET", "sns/oauth2/access_token")) return s.wechatAccessToken(r.q("code"), r.q("grant_type"));
    if (r.is("GET", "travel_assistant/welcome")) return s.welcome();
    if (r.is("POST", "travel_assistant/query")) return s.query(r.user, r.fields);
    if (r.is("POST", "travel_assistant/speech_to_text")) return s.speechToText(r.files.get("query[audio_file]"));
    // Everything below needs a signed-in user.
    if (r.is("POST", "users/bind")) return s.bind(r.needUser(), r.token, r.json());
    if (r.is("PUT", "users/(-?\\d+)")) return s.updateUser(r.needUser(), r.token, r.id(), r.fields, r.files);
    if (r.is("POST", "sites/(-?\\d+)/star")) return star(r, true);
    if (r.is("POST", "sites/(-?\\d+)/unstar")) return star(r, false);
    if (r.is("GET", "user_contacts")) return s.contacts(r.needUser());
    if (r.is("POST", "user_contacts")) return s.addContact(r.needUser(), r.json());
    if (r.is("PUT", "user_contacts/(-?\\d+)")) return s.updateContact(r.needUser(), r.id(), r.json());
    if (r.is("DELETE", "user_contacts/(-?\\d+)")) {
      s.deleteContact(r.needUser(), r.id());
      return null;
    }
    if (r.is("GET", "travel_plans")) return s.plans(r.needUser());
    if (r.is("POST", "travel_plans")) return s.createPlan(r.needUser(), r.json());
    if (r.is("PUT", "travel_plans/(-?\\d+)")) return s.updatePlan(r.needUser(), r.id(), r.json());
    if (r.is("DELETE", "travel_plans/(-?\\d+)")) {
      s.deletePlan(r.needUser(), r.id());
      return null;
    }
    if (r.is("GET", "orders")) return s.orders(r.needUser());
    if (r.is("POST", "orders")) return s.createOrder(r.needUser(), r.json());
    if (r.is("GET", "orders/(-?\\d+)\\.json") || r.is("GET", "orders/(-?\\d+)/check_status")) return s.order(r.needUser(), r.id());
    if (r.is("DELETE", "orders/(-?\\d+)")) {
      s.deleteOrder(r.needUser(), r.id());
      return null;
    }
    if (r.is("POST", "orders/(-?\\d+)/make_payment")) return s.makePayment(r.needUser(), r.id(), r.json());
    if (r.is("POST", "orders/(-?\\d+)/payment_succeed\\.json")) {
      s.paymentSucceed(r.needUser(), r.id());
      return null;
    }
    if (r.is("POST", "orders/(-?\\d+)/refund")) {
      s.refund(r.needUser(), r.id(), r.json());
      return null;
    }
    if (r.is("GET", "coupons/welfare")) return s.welfare(r.needUser());
    if (r.is("GET", "coupons/user_coupons")) return s.userCoupons(r.needUser());
    if (r.is("POST", "coupons/(-?\\d+)/add_coupon")) return s.addCoupon(r.needUser(), r.id());
    if (r.is("POST", "complaints")) {
      s.complain(r.needUser(), r.fields, r.files);
      return null;
    }
    if (r.is("GET", "complaints")) return s.complaints(r.needUser());
    throw new Store.ApiError(404, "No route for " + r.method + " " + r.path);
  }

  private Object star(Request r, boolean on) {
    store.star(r.needUser(), r.id(), on);
    return null;
  }

  // ---- parsing

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Repeated keys (levels[]=5&levels[]=4) give a list in order. */
  static Map<String, List<String>> parseQuery(String raw) {
    Map<String, List<String>> q = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return q;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String key = decode(eq < 0 ? pair : pair.substring(0, eq)), value = eq < 0 ? "" : decode(pair.substring(eq + 1));
      if (!q.containsKey(key)) q.put(key, new ArrayList<String>());
      q.get(key).add(value);
    }
    return q;
  }

  /** multipart/form-data: parts with a filename go to files, the rest to fields. */
  private static void parseMultipart(Request r) {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
    if (!bm.find()) throw new Store.ApiError(400, "Multipart body without boundary");
    byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(r.body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < r.body.length && r.body[start] == '-' && r.body[start + 1] == '-') break;
      start += 2;
      int next = indexOf(r.body, delim, start);
      if (next < 0) break;
      int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      String headers = new String(r.body, start, headerEnd - start, StandardCharsets.UTF_8);
      byte[] data = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
      System.arraycopy(r.body, headerEnd + 4, data, 0, data.length);
      Matcher name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(headers);
      Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
      if (name.find()) {
        if (file.find()) {
          if (!r.files.containsKey(name.group(1))) r.files.put(name.group(1), new ArrayList<Store.Upload>());
          r.files.get(name.group(1)).add(new Store.Upload(file.group(1), data));
        } else {
          r.fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
        }
      }
      pos = next;
    }
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = from; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
