// Stand-in for the app's server: the in-memory state and the work behind each endpoint of
// network/CQService.java (and the WeChat token exchange), seeded from stubs/server/seed.json.
// StubServer does the HTTP side and calls these methods one at a time.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
  static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
  static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
  static final double DEFAULT_LAT = 29.557539, DEFAULT_LON = 106.577057;

  /** A reply other than 2xx: StubServer sends it as {"errors":[message]}. */
  static class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  /** A file sent in a multipart body. */
  static class Upload {
    final String name;
    final byte[] data;

    Upload(String name, byte[] data) {
      this.name = name;
      this.data = data;
    }
  }

  final String baseUrl;
  final LocalDate today = LocalDate.now(ZONE);
  final JsonObject assistant;
  final List<JsonObject> cities = new ArrayList<>(), labels = new ArrayList<>(), sites = new ArrayList<>(),
      packs = new ArrayList<>(), toilets = new ArrayList<>(), coupons = new ArrayList<>();
  final Map<Integer, JsonObject> users = new LinkedHashMap<>();
  final Map<String, Integer> tokens = new HashMap<>();
  final Map<String, String> smsCodes = new HashMap<>();
  final Map<String, String> wechatTokens = new HashMap<>();
  final Map<Integer, Set<Integer>> stars = new HashMap<>();
  final List<JsonObject> contacts = new ArrayList<>(), plans = new ArrayList<>(), orders = new ArrayList<>(),
      snapshots = new ArrayList<>(), complaints = new ArrayList<>();
  final Map<String, byte[]> uploads = new HashMap<>();
  /** The words that the next recording is heard as, or null. */
  String nextWords;
  private final SecureRandom random = new SecureRandom();
  private int nextId = 1000;

  Store(JsonObject seed, String baseUrl) {
    this.baseUrl = baseUrl;
    this.assistant = seed.getAsJsonObject("assistant");
    addAll(cities, seed, "cities");
    addAll(labels, seed, "labels");
    addAll(sites, seed, "sites");
    addAll(packs, seed, "pack_infos");
    addAll(toilets, seed, "toilets");
    addAll(coupons, seed, "coupons");
  }

  private static void addAll(List<JsonObject> to, JsonObject seed, String key) {
    for (JsonElement e : seed.getAsJsonArray(key)) to.add(e.getAsJsonObject());
  }

  // ---- helpers

  int newId() {
    return ++nextId;
  }

  /** Minutes the stand-in's clock runs ahead of the real one (StubServer.passTime). */
  static volatile long minutesPassed;

  static ZonedDateTime clock() {
    return ZonedDateTime.now(ZONE).plusMinutes(minutesPassed);
  }

  static String now() {
    return clock().format(TS);
  }

  static String dayStart(LocalDate d) {
    return d.atStartOfDay(ZONE).format(TS);
  }

  /** Reads the server timestamp format (also +08:00 or a plain yyyy-MM-dd); null when it is neither. */
  static ZonedDateTime parseTime(String s) {
    if (s == null) return null;
    try {
      if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(ZONE);
      if (s.matches(".*[+-]\\d{4}$")) return ZonedDateTime.parse(s, TS).withZoneSameInstant(ZONE);
      return OffsetDateTime.parse(s).atZoneSameInstant(ZONE);
    } catch (RuntimeException e) {
      return null;
    }
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  static Integer integer(JsonObject o, String key) {
    String s = str(o, key);
    try {
      return s == null ? null : Integer.valueOf(s);
    } catch (NumberFormatException e) {
      throw new ApiError(422, key + " is not a number");
    }
  }

  static int intOf(JsonObject o, String key) {
    return o.get(key).getAsInt();
  }

  static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  static String required(JsonObject o, String key) {
    String s = str(o, key);
    if (blank(s)) throw new ApiError(422, key + " can't be blank");
    return s;
  }

  static JsonObject wrap(String key, JsonElement value) {
    JsonObject o = new JsonObject();
    o.add(key, value);
    return o;
  }

  static JsonArray array(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    for (JsonObject o : list) a.add(o);
    return a;
  }

  static JsonObject byId(List<JsonObject> list, int id) {
    for (JsonObject o : list) if (intOf(o, "id") == id) return o;
    return null;
  }

  static JsonObject find(List<JsonObject> list, int id, String what) {
    JsonObject o = byId(list, id);
    if (o == null) throw new ApiError(404, what + " not found");
    return o;
  }

  /** Like find, but only among the rows of one user. */
  static JsonObject own(List<JsonObject> list, int id, JsonObject user, String what) {
    JsonObject o = byId(list, id);
    if (o == null || intOf(o, "user_id") != intOf(user, "id")) throw new ApiError(404, what + " not found");
    return o;
  }

  static List<JsonObject> ofUser(List<JsonObject> list, JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : list) if (intOf(o, "user_id") == intOf(user, "id")) out.add(o);
    return out;
  }

  static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  static double distanceKm(JsonObject o, double lat, double lon) {
    return distanceKm(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble());
  }

  String code(int digits) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
    return sb.toString();
  }

  String saveUpload(String folder, Upload file) {
    String path = folder + "/" + newId() + "-" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
    uploads.put(path, file.data);
    return baseUrl + "uploads/" + path;
  }

  // ---- users and sign-in

  /** The user whose token and id the request carries, or null. */
  JsonObject user(String token, String userId) {
    Integer id = token == null ? null : tokens.get(token);
    if (id == null || userId == null || !userId.trim().equals(String.valueOf(id))) return null;
    return users.get(id);
  }

  String smsCode(JsonObject body) {
    String phone = required(body.getAsJsonObject("user"), "phone_number").trim();
    String code = code(6);
    smsCodes.put(phone, code);
    return code;
  }

  JsonObject wechatAccessToken(String code, String grantType) {
    // WeChat accepts each code once, expires it soon and reports a bad one as errcode and errmsg
    // in a 200 reply. Here any non-blank code can be exchanged again and again, and a bad one gets
    // a 400 ApiError.
    if (blank(code) || !"authorization_code".equals(grantType)) throw new ApiError(400, "invalid code");
    // The code stands for one WeChat account: the same code always gives the same openid and unionid.
    String token = UUID.randomUUID().toString().replace("-", "");
    String unionid = "union_" + code;
    // Tokens are kept for the life of the Store. expires_in says 7200 seconds, but nothing here
    // ever expires them, and the refresh_token below is never stored, so it can renew nothing.
    wechatTokens.put(token, unionid);
    JsonObject o = new JsonObject();
    o.addProperty("access_token", token);
    o.addProperty("expires_in", 7200);
    o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
    o.addProperty("openid", "open_" + code);
    o.addProperty("scope", "snsapi_userinfo");
    o.addProperty("unionid", unionid);
    return o;
  }

  private JsonObject userWithIdentity(String provider, String uid) {
    for (JsonObject u : users.values())
      for (JsonElement i : u.getAsJsonArray("identities"))
        if (provider.equals(str(i.getAsJsonObject(), "provider")) && uid.equals(str(i.getAsJsonObject(), "uid"))) return u;
    return null;
  }

  private static JsonObject identity(String provider, String uid) {
    JsonObject i = new JsonObject();
    i.addProperty("provider", provider);
    i.addProperty("uid", uid);
    return i;
  }

  /** Checks the provider's proof (the SMS code, or a WeChat token issued for that unionid). */
  private void checkIdentity(String provider, String uid, String token) {
    if ("phone_number".equals(provider)) {
      if (token == null || !token.equals(smsCodes.get(uid))) throw new ApiError(422, "Invalid verification code");
      smsCodes.remove(uid);
    } else if ("wechat".equals(provider)) {
      if (token == null || !uid.equals(wechatTokens.get(token))) throw new ApiError(422, "Invalid WeChat credentials");
    } else {
      throw new ApiError(422, "Unsupported provider");
    }
  }

  private JsonObject userJson(JsonObject u, String token) {
    JsonObject o = u.deepCopy();
    o.addProperty("access_token", token);
    return wrap("user", o);
  }

  JsonObject auth(JsonObject body) {
    JsonObject req = body.getAsJsonObject("user");
    String provider = required(req, "provider"), uid = required(req, "uid").trim();
    checkIdentity(provider, uid, str(req, "token"));
    JsonObject u = userWithIdentity(provider, uid);
    if (u == null) {
      u = new JsonObject();
      u.addProperty("id", newId());
      boolean phone = "phone_number".equals(provider);
      u.addProperty("phone_number", phone ? uid : null);
      u.addProperty("nickname", phone ? uid.replaceAll("^(\\d{3})\\d*(\\d{4})$", "$1****$2") : "wx_" + uid.substring(Math.max(0, uid.length() - 6)));
      u.add("avatar", JsonNull.INSTANCE);
      JsonArray ids = new JsonArray();
      ids.add(identity(provider, uid));
      u.add("identities", ids);
      u.addProperty("created_at", now());
      users.put(intOf(u, "id"), u);
    }
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, intOf(u, "id"));
    return userJson(u, token);
  }

  JsonObject bind(JsonObject user, String token, JsonObject body) {
    JsonObject req = body.getAsJsonObject("user");
    String provider = required(req, "provider"), uid = required(req, "uid").trim();
    checkIdentity(provider, uid, str(req, "token"));
    JsonObject other = userWithIdentity(provider, uid);
    if (other != null && other != user) throw new ApiError(422, "This account is already bound to another user");
    if (other == null) {
      user.getAsJsonArray("identities").add(identity(provider, uid));
      if ("phone_number".equals(provider)) user.addProperty("phone_number", uid);
    }
    return userJson(user, token);
  }

  JsonObject updateUser(JsonObject user, String token, int id, Map<String, String> fields, Map<String, List<Upload>> files) {
    if (id != intOf(user, "id")) throw new ApiError(403, "Not allowed");
    String nickname = fields.get("user[nickname]");
    if (nickname != null) {
      if (blank(nickname)) throw new ApiError(422, "nickname can't be blank");
      user.addProperty("nickname", nickname.trim());
    }
    List<Upload> avatar = files.get("user[avatar]");
    if (avatar != null && !avatar.isEmpty()) user.addProperty("avatar", saveUpload("avatars", avatar.get(0)));
    return userJson(user, token);
  }

  // ---- sites, tickets and the catalogue

  List<Integer> priceList(JsonObject ticket) {
    List<Integer> out = new ArrayList<>();
    Set<Integer> off = new HashSet<>();
    if (ticket.has("off_days")) for (JsonElement e : ticket.getAsJsonArray("off_days")) off.add(e.getAsInt());
    for (int i = 0; i < ticket.get("days").getAsInt(); i++) {
      DayOfWeek dow = today.plusDays(i).getDayOfWeek();
      boolean weekend = dow == DayOfWeek.SATURDAY || dow == DayOfWeek.SUNDAY;
      out.add(off.contains(i) ? null : weekend && ticket.has("weekend_price") ? intOf(ticket, "weekend_price") : intOf(ticket, "price"));
    }
    return out;
  }

  Integer priceOn(JsonObject ticket, LocalDate day) {
    int i = (int) (day.toEpochDay() - today.toEpochDay());
    List<Integer> prices = priceList(ticket);
    return i < 0 || i >= prices.size() ? null : prices.get(i);
  }

  JsonObject ticketJson(JsonObject pack, JsonObject t) {
    JsonObject o = t.deepCopy();
    for (String k : new String[]{"price", "weekend_price", "days", "off_days"}) o.remove(k);
    o.addProperty("site_id", intOf(pack, "site_id"));
    o.addProperty("pack_info_id", intOf(pack, "id"));
    o.addProperty("pack_info_name", str(pack, "name"));
    JsonArray list = new JsonArray();
    Integer best = null;
    List<Integer> prices = priceList(t);
    for (int i = 0; i < prices.size(); i++) {
      JsonObject p = new JsonObject();
      p.addProperty("date", today.plusDays(i).toString());
      p.addProperty("price", prices.get(i));
      p.addProperty("ticket_id", intOf(t, "id"));
      list.add(p);
      if (prices.get(i) != null && (best == null || prices.get(i) < best)) best = prices.get(i);
    }
    o.addProperty("best_price", best);
    o.add("price_list", list);
    return o;
  }

  JsonObject packJson(JsonObject pack) {
    JsonObject o = pack.deepCopy();
    JsonArray tickets = new JsonArray();
    for (JsonElement t : pack.getAsJsonArray("ticket_packs")) tickets.add(ticketJson(pack, t.getAsJsonObject()));
    o.add("ticket_packs", tickets);
    return o;
  }

  List<JsonObject> ticketsOf(JsonObject site) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : packs)
      if (intOf(p, "site_id") == intOf(site, "id"))
        for (JsonElement t : p.getAsJsonArray("ticket_packs")) out.add(ticketJson(p, t.getAsJsonObject()));
    return out;
  }

  int minPrice(JsonObject site) {
    int min = Integer.MAX_VALUE;
    for (JsonObject t : ticketsOf(site)) if (!t.get("best_price").isJsonNull()) min = Math.min(min, intOf(t, "best_price"));
    return min == Integer.MAX_VALUE ? 0 : min;
  }

  JsonObject subSiteJson(JsonObject site, JsonObject sub) {
    JsonObject o = sub.deepCopy();
    o.addProperty("site_id", intOf(site, "id"));
    return o;
  }

  JsonObject siteJson(JsonObject site, JsonObject user) {
    JsonObject o = site.deepCopy();
    o.remove("recommended");
    JsonArray subs = new JsonArray(), videos = new JsonArray();
    for (JsonElement s : site.getAsJsonArray("sub_sites")) subs.add(subSiteJson(site, s.getAsJsonObject()));
    for (JsonElement v : site.getAsJsonArray("site_videos")) {
      JsonObject vo = v.getAsJsonObject().deepCopy();
      vo.addProperty("site_id", intOf(site, "id"));
      videos.add(vo);
    }
    o.add("sub_sites", subs);
    o.add("site_videos", videos);
    o.add("ticket_packs", array(ticketsOf(site)));
    o.addProperty("starred", user != null && starsOf(user).contains(intOf(site, "id")));
    return o;
  }

  JsonObject sitesJson(List<JsonObject> list, JsonObject user) {
    JsonArray a = new JsonArray();
    for (JsonObject s : list) a.add(siteJson(s, user));
    return wrap("sites", a);
  }

  Set<Integer> starsOf(JsonObject user) {
    Set<Integer> s = stars.get(intOf(user, "id"));
    if (s == null) stars.put(intOf(user, "id"), s = new HashSet<>());
    return s;
  }

  static String lower(String s) {
    return s == null ? "" : s.toLowerCase();
  }

  private boolean matchesText(JsonObject site, String q) {
    String n = lower(q.trim());
    if (lower(str(site, "name")).contains(n) || lower(str(site, "short_description")).contains(n)
        || lower(str(site, "address")).contains(n)) return true;
    for (JsonElement s : site.getAsJsonArray("sub_sites")) if (lower(str(s.getAsJsonObject(), "name")).contains(n)) return true;
    return false;
  }

  private Set<String> ticketLabelNames(JsonObject site) {
    Set<String> names = new HashSet<>();
    for (JsonObject t : ticketsOf(site))
      if (t.has("labels")) for (JsonElement l : t.getAsJsonArray("labels")) names.add(str(l.getAsJsonObject(), "name"));
    return names;
  }

  private static Double dbl(Map<String, List<String>> q, String key) {
    List<String> v = q.get(key);
    if (v == null || v.isEmpty() || blank(v.get(0))) return null;
    try {
      return Double.valueOf(v.get(0));
    } catch (NumberFormatException e) {
      throw new ApiError(422, key + " is not a number");
    }
  }

  private static List<String> list(Map<String, List<String>> q, String key) {
    List<String> v = q.get(key);
    return v == null ? Collections.<String>emptyList() : v;
  }

  JsonObject sites(Map<String, List<String>> q, JsonObject user) {
    String text = q.containsKey("q") ? q.get("q").get(0) : null;
    List<String> cityIds = list(q, "city_ids"), levels = list(q, "levels[]"), ticketLabels = list(q, "ticket_labels[]");
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject s : sites) {
      if (!blank(text) && !matchesText(s, text)) continue;
      if (!cityIds.isEmpty() && !cityIds.contains(str(s, "city_id"))) continue;
      if (!levels.isEmpty() && !levels.contains(str(s, "level"))) continue;
      if (!ticketLabels.isEmpty() && Collections.disjoint(ticketLabelNames(s), ticketLabels)) continue;
      out.add(s);
    }
    String sortBy = q.containsKey("sort_by") ? q.get("sort_by").get(0) : null;
    final Double lat = dbl(q, "lat"), lon = dbl(q, "lon");
    if ("distance".equals(sortBy) && lat != null && lon != null) {
      sortByDistance(out, lat, lon);
    } else if ("price_low".equals(sortBy) || "price_high".equals(sortBy)) {
      Comparator<JsonObject> c = Comparator.comparingInt(this::minPrice);
      out.sort("price_low".equals(sortBy) ? c : c.reversed());
    }
    return sitesJson(out, user);
  }

  static void sortByDistance(List<JsonObject> list, final double lat, final double lon) {
    list.sort(Comparator.comparingDouble(o -> distanceKm(o, lat, lon)));
  }

  JsonObject recommended(Map<String, List<String>> q, JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject s : sites) if (s.has("recommended") && s.get("recommended").getAsBoolean()) out.add(s);
    Double lat = dbl(q, "lat"), lon = dbl(q, "lon");
    sortByDistance(out, lat == null ? DEFAULT_LAT : lat, lon == null ? DEFAULT_LON : lon);
    return sitesJson(out, user);
  }

  JsonObject starred(JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    if (user != null) for (JsonObject s : sites) if (starsOf(user).contains(intOf(s, "id"))) out.add(s);
    return sitesJson(out, user);
  }

  void star(JsonObject user, int siteId, boolean on) {
    find(sites, siteId, "Site");
    if (on) starsOf(user).add(siteId);
    else starsOf(user).remove(siteId);
  }

  JsonObject site(int id, JsonObject user) {
    return wrap("site", siteJson(find(sites, id, "Site"), user));
  }

  JsonObject tickets(int siteId, Integer packInfoId) {
    find(sites, siteId, "Site");
    for (JsonObject p : packs)
      if (intOf(p, "site_id") == siteId && (packInfoId == null || intOf(p, "id") == packInfoId)) return wrap("pack_info", packJson(p));
    throw new ApiError(404, "Tickets not found");
  }

  JsonObject subSite(int id) {
    for (JsonObject s : sites)
      for (JsonElement sub : s.getAsJsonArray("sub_sites"))
        if (intOf(sub.getAsJsonObject(), "id") == id) return wrap("sub_site", subSiteJson(s, sub.getAsJsonObject()));
    throw new ApiError(404, "Sub-site not found");
  }

  JsonObject siteVideos(String q) {
    JsonArray a = new JsonArray();
    for (JsonObject s : sites)
      for (JsonElement v : siteJson(s, null).getAsJsonArray("site_videos"))
        if (blank(q) || lower(str(v.getAsJsonObject(), "name")).contains(lower(q.trim())) || lower(str(s, "name")).contains(lower(q.trim())))
          a.add(v);
    return wrap("site_videos", a);
  }

  JsonObject cities() {
    return wrap("cities", array(cities));
  }

  JsonObject labels(String labeledType) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject l : labels) if (labeledType == null || labeledType.equals(str(l, "labeled_type"))) out.add(l);
    return wrap("labels", array(out));
  }

  List<JsonObject> nearbyToilets(String type, double radiusKm, double lat, double lon) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject t : toilets)
      if ((type == null || type.equals(str(t, "type"))) && distanceKm(t, lat, lon) <= radiusKm) out.add(t);
    sortByDistance(out, lat, lon);
    return out;
  }

  JsonObject toilets(Map<String, List<String>> q) {
    Double lat = dbl(q, "lat"), lon = dbl(q, "lon"), radius = dbl(q, "radius");
    if (lat == null || lon == null) throw new ApiError(422, "lat and lon are required");
    String type = q.containsKey("type") ? q.get("type").get(0) : null;
    return wrap("toilets", array(nearbyToilets(type, radius == null ? 0.5 : radius, lat, lon)));
  }

  // ---- contacts

  private void fillContact(JsonObject c, JsonObject body) {
    JsonObject req = body.getAsJsonObject("user_contact");
    c.addProperty("name", required(req, "name").trim());
    c.addProperty("id_number", required(req, "id_number").trim());
    c.addProperty("phone_number", required(req, "phone_number").trim());
    c.addProperty("updated_at", now());
  }

  JsonObject contacts(JsonObject user) {
    return wrap("user_contacts", array(ofUser(contacts, user)));
  }

  JsonObject addContact(JsonObject user, JsonObject body) {
    JsonObject c = new JsonObject();
    c.addProperty("id", newId());
    c.addProperty("user_id", intOf(user, "id"));
    c.addProperty("created_at", now());
    fillContact(c, body);
    contacts.add(c);
    return wrap("user_contact", c);
  }

  JsonObject updateContact(JsonObject user, int id, JsonObject body) {
    JsonObject c = own(contacts, id, user, "Contact");
    fillContact(c, body);
    return wrap("user_contact", c);
  }

  void deleteContact(JsonObject user, int id) {
    contacts.remove(own(contacts, id, user, "Contact"));
  }

  // ---- itineraries

  private static String time(JsonObject o, String key, boolean need) {
    String s = str(o, key);
    if (s == null && !need) return null;
    ZonedDateTime t = parseTime(s);
    if (t == null) throw new ApiError(422, key + " is not a valid time");
    return t.format(TS);
  }

  JsonObject planJson(JsonObject plan, JsonObject user) {
    JsonObject o = plan.deepCopy();
    List<JsonObject> ps = new ArrayList<>();
    for (JsonElement e : plan.getAsJsonArray("plan_sites")) {
      JsonObject p = e.getAsJsonObject().deepCopy();
      p.add("site", siteJson(find(sites, intOf(p, "site_id"), "Site"), user));
      ps.add(p);
    }
    ps.sort(Comparator.comparing((JsonObject p) -> parseTime(str(p, "date"))).thenComparingInt(p -> intOf(p, "display_order")));
    o.add("plan_sites", array(ps));
    return o;
  }

  JsonObject plans(JsonObject user) {
    JsonArray a = new JsonArray();
    for (JsonObject p : ofUser(plans, user)) a.add(planJson(p, user));
    return wrap("travel_plans", a);
  }

  private void setPlanFields(JsonObject plan, JsonObject req, boolean create) {
    String name = str(req, "name");
    if (create || name != null) plan.addProperty("name", required(req, "name").trim());
    String start = time(req, "start_time", create), end = time(req, "end_time", create);
    if (start != null) plan.addProperty("start_time", start);
    if (end != null) plan.addProperty("end_time", end);
    if (parseTime(str(plan, "end_time")).isBefore(parseTime(str(plan, "start_time"))))
      throw new ApiError(422, "end_time must not be before start_time");
    plan.addProperty("updated_at", now());
  }

  JsonObject createPlan(JsonObject user, JsonObject body) {
    JsonObject plan = new JsonObject();
    plan.addProperty("id", newId());
    plan.addProperty("user_id", intOf(user, "id"));
    plan.addProperty("created_at", now());
    plan.add("plan_sites", new JsonArray());
    setPlanFields(plan, body.getAsJsonObject("travel_plan"), true);
    plans.add(plan);
    return wrap("travel_plan", planJson(plan, user));
  }

  JsonObject updatePlan(JsonObject user, int id, JsonObject body) {
    JsonObject plan = own(plans, id, user, "Travel plan");
    JsonObject req = body.getAsJsonObject("travel_plan");
    JsonObject work = plan.deepCopy();
    setPlanFields(work, req, false);
    JsonArray planSites = work.getAsJsonArray("plan_sites");
    if (req.has("plan_sites_attributes") && req.get("plan_sites_attributes").isJsonArray()) {
      for (JsonElement e : req.getAsJsonArray("plan_sites_attributes")) {
        JsonObject a = e.getAsJsonObject();
        Integer psId = integer(a, "id");
        JsonObject ps = null;
        if (psId != null) {
          for (JsonElement p : planSites) if (intOf(p.getAsJsonObject(), "id") == psId) ps = p.getAsJsonObject();
          if (ps == null) throw new ApiError(422, "Plan site " + psId + " not found");
          if (a.has("_destroy") && a.get("_destroy").getAsBoolean()) {
            planSites.remove(ps);
            continue;
          }
        } else {
          ps = new JsonObject();
          ps.addProperty("id", newId());
          ps.addProperty("created_at", now());
          planSites.add(ps);
        }
        Integer siteId = integer(a, "site_id");
        if (siteId == null) throw new ApiError(422, "site_id can't be blank");
        find(sites, siteId, "Site");
        ps.addProperty("site_id", siteId);
        ps.addProperty("date", time(a, "date", true));
        ps.addProperty("display_order", a.has("display_order") ? intOf(a, "display_order") : 0);
        ps.addProperty("updated_at", now());
      }
    }
    plans.set(plans.indexOf(plan), work);
    return wrap("travel_plan", planJson(work, user));
  }

  void deletePlan(JsonObject user, int id) {
    plans.remove(own(plans, id, user, "Travel plan"));
  }

  // ---- coupons

  /** The snapshot's state now: used, expired, available_later or available. */
  static String usableStatus(JsonObject snap) {
    if (snap.has("used") && snap.get("used").getAsBoolean()) return "used";
    ZonedDateTime now = clock();
    if (now.isAfter(parseTime(str(snap, "expire_date")))) return "expired";
    if (now.isBefore(parseTime(str(snap, "valid_date")))) return "available_later";
    return "available";
  }

  JsonObject couponJson(JsonObject c) {
    JsonObject o = c.deepCopy();
    o.remove("valid_from_days");
    o.remove("valid_to_days");
    if (c.has("valid_from_days")) {
      o.addProperty("valid_date", dayStart(today.plusDays(intOf(c, "valid_from_days"))));
      o.addProperty("expire_date", today.plusDays(intOf(c, "valid_to_days")).atTime(23, 59, 59).atZone(ZONE).format(TS));
    }
    return o;
  }

  private boolean claimable(JsonObject c) {
    return !c.has("valid_to_days") || intOf(c, "valid_to_days") >= 0;
  }

  private JsonObject snapshotJson(JsonObject s) {
    JsonObject o = s.deepCopy();
    o.remove("used");
    o.addProperty("usable_status", usableStatus(s));
    return o;
  }

  JsonObject welfare(JsonObject user) {
    Set<Integer> owned = new HashSet<>();
    JsonArray mine = new JsonArray(), open = new JsonArray();
    for (JsonObject s : ofUser(snapshots, user)) {
      owned.add(intOf(s, "coupon_id"));
      mine.add(snapshotJson(s));
    }
    for (JsonObject c : coupons) if (!owned.contains(intOf(c, "id")) && claimable(c)) open.add(couponJson(c));
    JsonObject o = new JsonObject();
    o.add("available_coupons", open);
    o.add("coupon_snapshots", mine);
    return o;
  }

  JsonObject userCoupons(JsonObject user) {
    JsonArray available = new JsonArray(), unavailable = new JsonArray();
    for (JsonObject s : ofUser(snapshots, user)) {
      JsonObject o = snapshotJson(s);
      ("available".equals(str(o, "usable_status")) ? available : unavailable).add(o);
    }
    JsonObject o = new JsonObject();
    o.add("available_coupons", available);
    o.add("unavailable_coupons", unavailable);
    return o;
  }

  JsonObject addCoupon(JsonObject user, int couponId) {
    JsonObject c = find(coupons, couponId, "Coupon");
    for (JsonObject s : ofUser(snapshots, user)) if (intOf(s, "coupon_id") == couponId) throw new ApiError(422, "Coupon already claimed");
    if (!claimable(c)) throw new ApiError(422, "Coupon has expired");
    JsonObject s = couponJson(c);
    s.addProperty("id", newId());
    s.addProperty("coupon_id", couponId);
    s.addProperty("user_id", intOf(user, "id"));
    s.addProperty("created_at", now());
    s.addProperty("updated_at", now());
    if ("by_duration".equals(str(c, "valid_type"))) {
      s.addProperty("valid_date", now());
      s.addProperty("expire_date", clock().plusDays(intOf(c, "valid_days")).format(TS));
    }
    snapshots.add(s);
    return wrap("coupon_snapshot", snapshotJson(s));
  }

  // ---- orders

  /** Moves an order on with the clock: unpaid after 30 minutes closes, a ticket past its days expires. */
  void refresh(JsonObject order) {
    String status = str(order, "charge_status");
    if ("pending".equals(status) && clock().isAfter(parseTime(str(order, "created_at")).plusMinutes(30))) {
      setStatus(order, "expired_closed");
      for (JsonElement c : order.getAsJsonArray("coupon_snapshots")) {
        JsonObject s = byId(snapshots, intOf(c.getAsJsonObject(), "id"));
        if (s != null) s.addProperty("used", false);
      }
    } else if ("ticketed".equals(status)) {
      LocalDate last = parseTime(str(order, "valid_date")).toLocalDate().plusDays(Math.max(1, intOf(order.getAsJsonObject("pack_info"), "valid_days")) - 1);
      if (today().isAfter(last)) setStatus(order, "ticket_expired");
    }
  }

  LocalDate today() {
    return clock().toLocalDate();
  }

  static void setStatus(JsonObject order, String status) {
    order.addProperty("charge_status", status);
    order.addProperty("updated_at", now());
  }

  JsonObject ownOrder(JsonObject user, int id) {
    JsonObject o = own(orders, id, user, "Order");
    refresh(o);
    return o;
  }

  JsonObject orders(JsonObject user) {
    List<JsonObject> mine = ofUser(orders, user);
    Collections.reverse(mine);
    for (JsonObject o : mine) refresh(o);
    return wrap("orders", array(mine));
  }

  JsonObject order(JsonObject user, int id) {
    return wrap("order", ownOrder(user, id));
  }

  JsonObject createOrder(JsonObject user, JsonObject body) {
    JsonObject req = body.getAsJsonObject("order");
    Integer packId = integer(req, "pack_info_id");
    JsonObject pack = find(packs, packId == null ? -1 : packId, "Pack");
    JsonObject site = find(sites, intOf(pack, "site_id"), "Site");
    LocalDate day;
    try {
      day = LocalDate.parse(required(req, "valid_date"));
    } catch (RuntimeException e) {
      throw new ApiError(422, "valid_date is not a valid date");
    }
    int orderId = newId(), amount = 0;
    boolean refundable = true;
    JsonArray ticketSnaps = new JsonArray();
    JsonArray info = req.has("ticket_info") ? req.getAsJsonArray("ticket_info") : new JsonArray();
    for (JsonElement e : info) {
      JsonObject ti = e.getAsJsonObject();
      Integer ticketId = integer(ti, "ticket_id"), count = integer(ti, "ticket_count");
      JsonObject ticket = null;
      for (JsonElement t : pack.getAsJsonArray("ticket_packs")) if (ticketId != null && intOf(t.getAsJsonObject(), "id") == ticketId) ticket = t.getAsJsonObject();
      if (ticket == null) throw new ApiError(422, "Ticket " + ticketId + " is not in this pack");
      if (count == null || count <= 0) continue;
      Integer price = priceOn(ticket, day);
      if (price == null) throw new ApiError(422, str(ticket, "name") + " is not available on " + day);
      amount += price * count;
      refundable &= !"unavailable".equals(str(ticket, "refundable"));
      JsonObject ts = new JsonObject();
      ts.addProperty("id", newId());
      ts.addProperty("ticket_id", ticketId);
      ts.addProperty("order_id", orderId);
      ts.addProperty("name", str(ticket, "name"));
      ts.addProperty("description", str(ticket, "description"));
      ts.addProperty("price", price);
      ts.addProperty("count", count);
      ts.addProperty("created_at", now());
      ts.addProperty("updated_at", now());
      ts.add("site", siteJson(site, user));
      ticketSnaps.add(ts);
    }
    if (ticketSnaps.size() == 0) throw new ApiError(422, "No tickets chosen");
    JsonObject order = new JsonObject();
    order.addProperty("contact_name", required(req, "contact_name").trim());
    order.addProperty("contact_phone", required(req, "contact_phone").trim());
    order.addProperty("id_number", required(req, "id_number").trim());
    JsonArray couponSnaps = new JsonArray();
    Integer snapId = integer(req, "snapshot_id");
    if (snapId != null) {
      JsonObject s = own(snapshots, snapId, user, "Coupon");
      int ownerable = s.has("ownerable_id") ? intOf(s, "ownerable_id") : 0;
      if (!"available".equals(usableStatus(s)) || !"Site".equals(str(s, "ownerable_type"))
          || (ownerable != 0 && ownerable != intOf(site, "id")) || amount < intOf(s, "target_amount"))
        throw new ApiError(422, "Coupon can't be used for this order");
      amount = Math.max(0, amount - intOf(s, "discount"));
      s.addProperty("used", true);
      couponSnaps.add(snapshotJson(s));
    }
    order.addProperty("id", orderId);
    order.addProperty("user_id", intOf(user, "id"));
    order.addProperty("charge_status", "pending");
    order.addProperty("amount", amount);
    order.add("channel", JsonNull.INSTANCE);
    order.addProperty("refundable", refundable ? "available" : "unavailable");
    order.addProperty("refund_amount", 0);
    order.addProperty("valid_date", dayStart(day));
    order.addProperty("created_at", now());
    order.addProperty("updated_at", now());
    order.add("pack_info", packJson(pack));
    order.add("ticket_snapshots", ticketSnaps);
    order.add("coupon_snapshots", couponSnaps);
    orders.add(order);
    return wrap("order", order);
  }

  JsonObject makePayment(JsonObject user, int id, JsonObject body) {
    JsonObject order = ownOrder(user, id);
    if (!"pending".equals(str(order, "charge_status"))) throw new ApiError(422, "Order can't be paid");
    String channel = str(body.getAsJsonObject("order"), "channel");
    if (!"alipay".equals(channel) && !"wx".equals(channel)) throw new ApiError(422, "Unsupported channel");
    order.addProperty("channel", channel);
    JsonObject charge = new JsonObject();
    charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
    charge.addProperty("object", "charge");
    charge.addProperty("created", System.currentTimeMillis() / 1000);
    charge.addProperty("livemode", false);
    charge.addProperty("paid", false);
    charge.addProperty("app", "app_stub");
    charge.addProperty("channel", channel);
    charge.addProperty("order_no", String.valueOf(id));
    charge.addProperty("client_ip", "127.0.0.1");
    charge.addProperty("amount", intOf(order, "amount"));
    charge.addProperty("currency", "cny");
    charge.addProperty("subject", str(order.getAsJsonObject("pack_info"), "name"));
    charge.addProperty("body", str(order.getAsJsonObject("pack_info"), "name"));
    JsonObject credential = new JsonObject();
    credential.addProperty("object", "credential");
    credential.add(channel, new JsonObject());
    charge.add("credential", credential);
    order.addProperty("charge_id", str(charge, "id"));
    return wrap("charge", charge);
  }

  void paymentSucceed(JsonObject user, int id) {
    JsonObject order = ownOrder(user, id);
    String status = str(order, "charge_status");
    if ("ticketed".equals(status)) return;
    if (!"pending".equals(status) || !order.has("charge_id")) throw new ApiError(422, "Order has no payment to confirm");
    String code = code(10);
    order.addProperty("redeem_code", code);
    order.add("redeem_qr_code", wrap("url", new JsonPrimitive(baseUrl + "redeem_codes/" + code + ".png")));
    setStatus(order, "ticketed");
  }

  void refund(JsonObject user, int id, JsonObject body) {
    JsonObject order = ownOrder(user, id);
    String status = str(order, "charge_status");
    if (!("ticketed".equals(status) || "ticket_expired".equals(status)) || "unavailable".equals(str(order, "refundable")))
      throw new ApiError(422, "Order can't be refunded");
    JsonObject req = body.getAsJsonObject("order");
    order.addProperty("refund_description", req == null ? null : str(req, "refund_description"));
    order.addProperty("refund_amount", intOf(order, "amount"));
    setStatus(order, "refunding");
  }

  /** The site's staff redeem the order's tickets: a ticketed order is then finished. */
  void redeem(int id) {
    JsonObject order = find(orders, id, "Order");
    refresh(order);
    if (!"ticketed".equals(str(order, "charge_status"))) throw new ApiError(422, "Only ticketed orders can be redeemed");
    setStatus(order, "finished");
  }

  void deleteOrder(JsonObject user, int id) {
    JsonObject order = ownOrder(user, id);
    String status = str(order, "charge_status");
    for (String open : new String[]{"pending", "waiting", "paid_waiting", "ticketed", "refunding", "closed_refunding"})
      if (open.equals(status)) throw new ApiError(422, "Only closed orders can be deleted");
    orders.remove(order);
  }

  // ---- complaints

  void complain(JsonObject user, Map<String, String> fields, Map<String, List<Upload>> files) {
    String content = fields.get("complaint[content]");
    if (blank(content)) throw new ApiError(422, "content can't be blank");
    JsonObject c = new JsonObject();
    c.addProperty("id", newId());
    c.addProperty("user_id", intOf(user, "id"));
    c.addProperty("status", "pending");
    c.addProperty("content", content.trim());
    JsonArray images = new JsonArray();
    List<Upload> list = files.get("complaint[images][]");
    if (list != null) for (Upload u : list) images.add(wrap("image", new JsonPrimitive(saveUpload("complaints", u))));
    c.add("images", images);
    c.add("replies", new JsonArray());
    c.addProperty("created_at", now());
    c.addProperty("updated_at", now());
    complaints.add(c);
  }

  JsonObject complaints(JsonObject user) {
    List<JsonObject> mine = ofUser(complaints, user);
    Collections.reverse(mine);
    return wrap("complaints", array(mine));
  }

  void replyComplaint(int id, String content) {
    JsonObject c = find(complaints, id, "Complaint");
    JsonObject r = new JsonObject();
    r.addProperty("content", content);
    r.addProperty("created_at", now());
    c.getAsJsonArray("replies").add(r);
    c.addProperty("status", "replied");
    c.addProperty("updated_at", now());
  }

  // ---- travel assistant

  private JsonObject answer(String action, String text, List<JsonObject> sites, List<JsonObject> subSites, List<JsonObject> toilets) {
    JsonObject a = new JsonObject();
    a.addProperty("action_type", action);
    a.addProperty("text", text);
    a.add("subtexts", new JsonArray());
    // Speech synthesis is not rebuilt: each answer gets its own placeholder sound, a tone as long as
    // reading the text would take (duration in ms, micro_second in µs).
    int millis = Math.min(5000, Math.max(500, 100 * (text == null ? 0 : text.length())));
    a.addProperty("sound_url", saveUpload("sounds", new Upload("answer.wav", tone(millis))));
    a.addProperty("duration", millis);
    a.addProperty("micro_second", millis * 1000);
    JsonObject pois = new JsonObject();
    pois.add("sites", array(sites));
    pois.add("sub_sites", array(subSites));
    pois.add("toilets", array(toilets));
    a.add("pois", pois);
    return wrap("travel_assistant_response", a);
  }

  private String says(String key) {
    return str(assistant.getAsJsonObject("texts"), key);
  }

  private boolean hasWord(String text, String key) {
    for (JsonElement w : assistant.getAsJsonArray(key)) if (text.contains(lower(w.getAsString()))) return true;
    return false;
  }

  JsonObject welcome() {
    return answer("none", says("welcome"), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
  }

  /** A 16-bit mono PCM WAV at 8 kHz: a 440 Hz tone this long. */
  static byte[] tone(int millis) {
    int samples = 8 * millis;
    ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
    b.put(ascii("RIFF")).putInt(36 + 2 * samples).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(2 * samples);
    for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
    return b.array();
  }

  private static byte[] ascii(String s) {
    return s.getBytes(StandardCharsets.US_ASCII);
  }

  /**
   * Speech recognition is not rebuilt: a WAV recording is heard as the words handed on for it
   * (StubServer.recogniseNext), once; with none, no words are recognised.
   */
  JsonObject speechToText(List<Upload> audio) {
    byte[] d = audio == null || audio.isEmpty() ? new byte[0] : audio.get(0).data;
    if (d.length < 12 || !"RIFF".equals(new String(d, 0, 4, StandardCharsets.US_ASCII))
        || !"WAVE".equals(new String(d, 8, 4, StandardCharsets.US_ASCII))) {
      throw new ApiError(422, "The recording is not a WAV file");
    }
    String words = nextWords;
    nextWords = null;
    return answer(words == null ? "unrecognized_query" : "none", words, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
  }

  JsonObject query(JsonObject user, Map<String, String> fields) {
    String text = lower(fields.get("query[text]")).trim();
    List<JsonObject> none = new ArrayList<>();
    if (text.isEmpty()) return answer("unrecognized_query", says("unrecognized"), none, none, none);
    if (hasWord(text, "complaint_words")) return answer("submit_complaint", says("complaint"), none, none, none);
    if (hasWord(text, "toilet_words")) {
      double lat = DEFAULT_LAT, lon = DEFAULT_LON;
      try {
        if (fields.get("query[lat]") != null) lat = Double.parseDouble(fields.get("query[lat]"));
        if (fields.get("query[lon]") != null) lon = Double.parseDouble(fields.get("query[lon]"));
      } catch (NumberFormatException e) {
        throw new ApiError(422, "lat and lon must be numbers");
      }
      List<JsonObject> near = nearbyToilets(null, assistant.get("toilet_radius").getAsDouble(), lat, lon);
      return answer("query_toilet", near.isEmpty() ? says("no_toilet") : String.format(says("toilet"), near.size()), none, none, near);
    }
    JsonObject site = null, sub = null;
    int best = 0;
    for (JsonObject s : sites) {
      String n = lower(str(s, "name"));
      if (n.length() > best && text.contains(n)) {
        best = n.length();
        site = s;
        sub = null;
      }
      for (JsonElement e : s.getAsJsonArray("sub_sites")) {
        String sn = lower(str(e.getAsJsonObject(), "name"));
        if (sn.length() > best && text.contains(sn)) {
          best = sn.length();
          site = s;
          sub = e.getAsJsonObject();
        }
      }
    }
    if (site == null) return answer("unrecognized_query", says("unrecognized"), none, none, none);
    List<JsonObject> siteList = new ArrayList<>(Collections.singletonList(siteJson(site, user)));
    boolean go = hasWord(text, "navigate_words");
    if (sub == null) return answer(go ? "navigate_site" : "query_site_by_name", String.format(says(go ? "navigate" : "site"), str(site, "name")), siteList, none, none);
    return answer(go ? "navigate_subsite" : "query_subsite_by_name", String.format(says(go ? "navigate" : "subsite"), str(sub, "name")), siteList,
        Collections.singletonList(subSiteJson(site, sub)), none);
  }
}
