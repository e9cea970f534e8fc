package com.bribeza.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server (the paths its interactors call): a small HTTP server on 127.0.0.1 that keeps
 * its data in memory, seeded from seed.json, and computes every answer from that data and the request.
 * Every API path answers JSON with keyz 2 when the request's token is right, else only keyz 1.
 * Pictures: uploads are kept in memory under a new name; GET /Public/images/name returns them, and the
 * pictures the seed names are small solid-colour PNGs made at start.
 */
public class SchoolServer {

	private static final int PAGE = 10;
	private static final String IMAGES = "/Public/images/";
	private static final List<String> FAMILIES = Arrays.asList("/Xmanage/xmanage/act/", "/Forum/xmanage/act/",
			"/Common/coms/act/");
	/** A forum author by class cid (1 student, 2 manager, 3 teacher): table, id key, name, picture, school. */
	private static final Map<String, String[]> AUTHORS = new HashMap<>();
	static {
		AUTHORS.put("1", new String[] {"students", "uid", "name", "img", "school"});
		AUTHORS.put("2", new String[] {"managers", "xmid", "nname", "ximg", "xschool"});
		AUTHORS.put("3", new String[] {"teachers", "id", "name", "img", "schoolname"});
	}
	private static final String[] TEACHER_EDIT = {"name", "sex", "tel", "age", "school", "profess", "grade", "kem",
			"sage", "wep", "wepimg", "hoa", "hoaimg", "bewrite", "bewriteimg", "range", "rangeimg", "case", "caseimg",
			"exp", "expimg", "tui", "image", "bimage", "video"};
	private static final String[] COURSE_EDIT = {"njid", "kname", "num", "money", "number", "ctype", "addr",
			"bewrite", "image", "start", "yman", "yxj"};
	private static final String[] STUDENT_INFO = {"name", "sex", "nji", "bji", "bjpm", "ah", "qw", "yx", "guo",
			"school", "bzr", "ykm", "lkm", "jl", "lxue", "app"};
	private static final String[] PARENT_INFO = {"name", "tel", "xuel", "zy", "zw", "nsr", "ah", "names", "tels",
			"xuels", "zys", "zws", "nsrs", "ahs", "pxs", "addrs"};

	private static SchoolServer instance;

	private final HttpServer http;
	private final String base;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private Map<String, List<Map<String, String>>> db;
	private final Map<String, byte[]> files = new HashMap<>();
	private int uploads;
	private final Set<String> failing = new HashSet<>();

	/** Starts the server once (any free port) and points the app at it (system property daisxg.server). */
	public static synchronized SchoolServer start() {
		if (instance == null) {
			try {
				instance = new SchoolServer();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("daisxg.server", instance.base);
		}
		return instance;
	}

	private SchoolServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "SchoolServer");
			t.setDaemon(true);
			return t;
		}));
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		reset();
		http.start();
	}

	/** The server's address, e.g. http://127.0.0.1:PORT */
	public String url() {
		return base;
	}

	/** Reloads the seed data and forgets the uploads. */
	public synchronized void reset() {
		try (InputStream in = SchoolServer.class.getResourceAsStream("/seed.json")) {
			db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
					new TypeToken<LinkedHashMap<String, ArrayList<LinkedHashMap<String, String>>>>() {}.getType());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		files.clear();
		failing.clear();
		uploads = 0;
		for (List<Map<String, String>> rows : db.values()) {
			for (Map<String, String> row : rows) {
				for (Map.Entry<String, String> e : row.entrySet()) {
					if (e.getKey().endsWith("img") || e.getKey().endsWith("image")) {
						for (String name : e.getValue().split(",")) {
							if (!name.isEmpty() && !name.equals("0")) {
								files.put(name, png(0x404040 | (name.hashCode() & 0xbfbfbf)));
							}
						}
					}
				}
			}
		}
	}

	/** Answers these paths (their last segment, e.g. "forumlist") with an HTTP error until reset(), as a lost network would. */
	public synchronized void fail(String... segments) {
		failing.addAll(Arrays.asList(segments));
	}

	/** A copy of what the server holds in one table (seed.json's names: teachers, posts, notes ...). */
	public synchronized List<Map<String, String>> table(String name) {
		List<Map<String, String>> copy = new ArrayList<>();
		for (Map<String, String> row : t(name)) {
			copy.add(new LinkedHashMap<>(row));
		}
		return copy;
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "application/json; charset=utf-8";
			if (path.startsWith(IMAGES)) {
				synchronized (this) {
					body = files.get(path.substring(IMAGES.length()));
				}
				type = URLConnection.guessContentTypeFromName(path);
			} else {
				Map<String, String> query = new HashMap<>(), form = new HashMap<>();
				Map<String, byte[]> sent = new LinkedHashMap<>();
				parseForm(ex.getRequestURI().getRawQuery(), query);
				readBody(ex, form, sent);
				Map<String, Object> answer;
				synchronized (this) {
					answer = answer(path, query, form, sent);
				}
				body = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
			}
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		} finally {
			ex.close();
		}
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
					i < 0 ? null : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** Form fields url-encoded or multipart; a multipart file goes to files under its file name. */
	private static void readBody(HttpExchange ex, Map<String, String> form, Map<String, byte[]> files)
			throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct == null || !ct.startsWith("multipart/form-data")) {
			parseForm(new String(body, StandardCharsets.UTF_8), form);
			return;
		}
		String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
		// ISO-8859-1 maps each byte to one char, so file bytes come back unchanged
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) {
				continue;
			}
			String head = part.substring(0, h);
			String data = part.substring(h + 4);
			if (data.endsWith("\r\n")) {
				data = data.substring(0, data.length() - 2);
			}
			String name = attr(head, "name"), file = attr(head, "filename");
			byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
			if (file != null) {
				files.put(file, bytes);
			} else if (name != null) {
				form.put(name, new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static String attr(String head, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	/** keyz 2 when the token is Token.java's for this path, this minute or the one before. */
	private static boolean tokenOk(String segment, Map<String, String> query) {
		String token = query.get("token");
		String user = query.containsKey("userId") ? "-" + query.get("userId") : "";
		// the app's clock: under Robolectric this call, like Token's, reads its clock
		long now = System.currentTimeMillis();
		SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		for (int back = 0; back < 2; back++) {
			String s = "TOKEN_SALT_PREFIX-" + minute.format(new Date(now - back * 60000L)) + "-TOKEN_SALT_KEY-"
					+ segment + user;
			if (md5(md5(s)).equals(token)) {
				return true;
			}
		}
		return false;
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- answers

	private Map<String, Object> answer(String path, Map<String, String> q, Map<String, String> f,
			Map<String, byte[]> sent) {
		int slash = path.lastIndexOf('/');
		String family = path.substring(0, slash + 1), seg = path.substring(slash + 1);
		if (!FAMILIES.contains(family) || failing.contains(seg)) {
			return null;
		}
		Map<String, Object> r = new LinkedHashMap<>();
		if (!tokenOk(seg, q)) {
			r.put("keyz", 1);
			return r;
		}
		r.put("keyz", 2);
		boolean known = family.startsWith("/Forum") ? forum(seg, f, r)
				: family.startsWith("/Common") ? common(seg, f, r) : xmanage(seg, f, sent, r);
		return known ? r : null;
	}

	private boolean xmanage(String seg, Map<String, String> f, Map<String, byte[]> sent, Map<String, Object> r) {
		Map<String, String> row;
		switch (seg) {
		case "xmlogin":
			row = find("managers", "name", f.get("name"));
			if (row == null || !row.get("pwd").equals(f.get("pwd"))) {
				return num(r, 1);
			}
			r.put("num", 2);
			r.putAll(pick(row, "xmid", "xlid", "xschool", "dqid", "xaddr", "nname", "dqname"));
			r.put("ximg", url(row.get("ximg")));
			return true;
		case "xmteachmanagepage":
			paged(r, "num", where("teachers", "xid", f.get("xid")), f.get("page"), t -> {
				Map<String, Object> o = pick(t, "id", "tname=name", "tui", "money", "cname=kemname", "grade", "zongh",
						"schoolname", "tjl=sage");
				o.put("timg", url(t.get("img")));
				int students = 0;
				for (Map<String, String> c : where("courses", "tid", t.get("id"))) {
					students += where("enrols", "kid", c.get("id")).size();
				}
				o.put("student", String.valueOf(students));
				return o;
			});
			return true;
		case "xmteachsinger":
			row = find("teachers", "id", f.get("tid"));
			if (row == null) {
				return num(r, 1);
			}
			Map<String, Object> one = pick(row, "id", "name", "tel");
			one.put("timg", url(row.get("img")));
			r.put("list", one);
			return true;
		case "xmteachimg":
			row = find("teachers", "id", f.get("tid"));
			String head = row == null ? null : store(sent);
			if (head == null) {
				return num(r, 1);
			}
			row.put("img", head);
			r.put("num", 2);
			r.put("img", url(head));
			return true;
		case "xmupload":
			String name = store(sent);
			r.put("num", name == null ? 1 : 2);
			r.put("img", name == null ? "" : name);
			return true;
		case "xmteachcoursepage":
		case "xmteachycourse":
			boolean running = seg.equals("xmteachcoursepage");
			List<Map<String, String>> courses = new ArrayList<>();
			for (Map<String, String> c : where("courses", "tid", f.get("tid"))) {
				if (c.get("state").equals("0") == running) {
					courses.add(c);
				}
			}
			paged(r, "num", courses, f.get("page"), c -> running
					? pick(c, "id", "cname=kname", "cmoney=money", "cnum=num", "yxj", "yman", "ctype", "ctyped")
					: pick(c, "id", "cname=kname", "cnum=num", "cmoney=money", "ctype", "state", "ctyped"));
			return true;
		case "xmteachcoursedels":
			row = find("courses", "id", f.get("kid"));
			Map<String, String> owner = row == null ? null : find("teachers", "id", row.get("tid"));
			if (owner == null || !owner.get("xid").equals(f.get("xid")) || !"1".equals(row.get("ctyped"))) {
				return num(r, 1);
			}
			t("courses").remove(row);
			t("enrols").removeAll(where("enrols", "kid", row.get("id")));
			return num(r, 2);
		case "xmteachopenx":
			row = find("courses", "id", f.get("kid"));
			if (row == null) {
				return num(r, 1);
			}
			Map<String, Object> course = pick(row, "kid=id", "tid", "njid", "kname", "num", "money", "number", "ctype",
					"addr", "school", "bewrite", "image", "endstart=start", "yman", "yxj");
			course.put("tname", value(find("teachers", "id", row.get("tid")), "name"));
			course.put("njidname", value(find("grades", "course_name_id", row.get("njid")), "course_name_nianj"));
			r.put("list", course);
			return true;
		case "xmteachopenxpost":
			row = find("courses", "id", f.get("kid"));
			if (row == null || blank(f.get("kname"))) {
				return num(r, 1);
			}
			update(row, f, COURSE_EDIT);
			return num(r, 2);
		case "xmteachopen":
			row = find("teachers", "id", f.get("tid"));
			if (row == null || blank(f.get("kname")) || blank(f.get("njid"))) {
				return num(r, 1);
			}
			if (!where("courses", "tid", row.get("id"), "kname", f.get("kname"), "njid", f.get("njid"), "state", "0")
					.isEmpty()) {
				return num(r, 3);
			}
			Map<String, String> school = find("managers", "xmid", row.get("xid"));
			Map<String, String> c = add("courses", "id", "tid", row.get("id"), "yman", "1", "yxj", "1", "ctyped", "1",
					"state", "0", "school", value(school, "xschool"), "addr", value(school, "xaddr"));
			update(c, f, COURSE_EDIT);
			return num(r, 2);
		case "xmnj":
			r.put("list", "2".equals(f.get("class")) ? t("grades") : t("subjects"));
			return true;
		case "xmediteach":
			row = find("teachers", "id", f.get("tid"));
			if (row == null) {
				return num(r, 1);
			}
			Map<String, Object> info = pick(row, TEACHER_EDIT);
			info.putAll(pick(row, "tid=id", "schoolname", "kemname", "kname"));
			r.put("list", info);
			return true;
		case "xmediteachpost":
			row = find("teachers", "id", f.get("tid"));
			if (row == null || blank(f.get("name"))) {
				return num(r, 1);
			}
			update(row, f, TEACHER_EDIT);
			row.put("kemname", value(find("subjects", "course_name_id", row.get("kem")), "course_name_name"));
			return num(r, 2);
		case "xmteachystudent":
			List<Map<String, String>> students = new ArrayList<>();
			for (Map<String, String> e : where("enrols", "kid", f.get("kid"))) {
				Map<String, String> s = find("students", "uid", e.get("uid"));
				if (s != null) {
					students.add(s);
				}
			}
			paged(r, "num", students, "0", s -> student(s, "utel=tel"));
			return true;
		case "xmteachdphpage":
			paged(r, "num", where("reviews", "tid", f.get("tid")), f.get("page"), v -> {
				Map<String, String> k = find("courses", "id", v.get("kid"));
				Map<String, Object> o = pick(v, "tid", "pid", "ucontent", "uhcontent");
				o.putAll(pick(k, "ktype=ctype", "kname", "kmoney=money", "knum=num"));
				Map<String, String> s = find("students", "uid", v.get("uid"));
				o.putAll(pick(s, "uname=name", "uimg=img"));
				return o;
			});
			return true;
		case "xmteachdphpost":
			List<Map<String, String>> reviews = where("reviews", "pid", f.get("pid"), "tid", f.get("tid"));
			row = reviews.isEmpty() ? null : reviews.get(0);
			if (row == null || blank(f.get("content"))) {
				return num(r, 1);
			}
			if (!blank(row.get("uhcontent")) && !row.get("uhcontent").equals("t0")) {
				return num(r, 3);
			}
			row.put("uhcontent", f.get("content"));
			return num(r, 2);
		case "xmstumanagepage":
			paged(r, "num", where("students", "xid", f.get("xid")), f.get("page"),
					s -> student(s, "usex=sex", "unji=nji", "utel=tel"));
			return true;
		case "xmstudataxs":
			row = find("students", "uid", f.get("uid"));
			if (row == null) {
				return num(r, 1);
			}
			r.putAll(pick(row, "uid"));
			r.putAll(pick(row, STUDENT_INFO));
			return true;
		case "xmstudata":
			row = find("students", "uid", f.get("uid"));
			if (row == null || blank(f.get("name"))) {
				return num(r, 1);
			}
			update(row, f, STUDENT_INFO);
			return num(r, 2);
		case "xmfadataxs":
			if (find("students", "uid", f.get("uid")) == null) {
				return num(r, 1);
			}
			r.put("uid", f.get("uid"));
			r.putAll(pick(find("parents", "uid", f.get("uid")), PARENT_INFO));
			return true;
		case "xmfadata":
			if (find("students", "uid", f.get("uid")) == null) {
				return num(r, 1);
			}
			row = find("parents", "uid", f.get("uid"));
			update(row != null ? row : add("parents", null, "uid", f.get("uid")), f, PARENT_INFO);
			return num(r, 2);
		case "xmstusinger":
			row = find("students", "uid", f.get("uid"));
			if (row == null) {
				return num(r, 1);
			}
			r.put("num", 2);
			r.put("list", pick(row, "uname=name", "utel=tel", "uemail=email", "uschool=school", "unji=nji",
					"ubewrite=bewrite"));
			return true;
		case "xmstublist":
			paged(r, "num", where("notes", "uid", f.get("uid"), "xid", f.get("xid")), "0",
					n -> pick(n, "bid", "bcontent", "btimes"));
			return true;
		case "xmstubadd":
			if (blank(f.get("content")) || find("students", "uid", f.get("uid")) == null) {
				return num(r, 3);
			}
			if (!where("notes", "uid", f.get("uid"), "xid", f.get("xid"), "bcontent", f.get("content")).isEmpty()) {
				return num(r, 1);
			}
			add("notes", "bid", "uid", f.get("uid"), "xid", f.get("xid"), "bcontent", f.get("content"), "btimes", now());
			return num(r, 2);
		case "xmstubdel":
			return num(r, t("notes").remove(find("notes", "bid", f.get("bid"))) ? 2 : 1);
		case "xmstubedit":
			row = find("notes", "bid", f.get("bid"));
			if (row == null) {
				return num(r, 1);
			}
			r.putAll(pick(row, "bid", "bcontent", "btimes"));
			return true;
		case "xmstubeditpost":
			row = find("notes", "bid", f.get("bid"));
			if (row == null || blank(f.get("content"))) {
				return num(r, 1);
			}
			row.put("bcontent", f.get("content"));
			row.put("btimes", now());
			return num(r, 2);
		default:
			return false;
		}
	}

	private boolean forum(String seg, Map<String, String> f, Map<String, Object> r) {
		Map<String, String> row;
		String me = f.get("cids") != null ? f.get("cids") : f.get("cid");
		switch (seg) {
		case "forumlist":
			List<Map<String, String>> posts = where("posts", "rid", f.get("rid"));
			posts.sort(Comparator.comparing((Map<String, String> p) -> p.get("times"))
					.thenComparing(p -> Integer.parseInt(p.get("id"))).reversed());
			r.put("num", 2);
			paged(r, "numlist", posts, f.get("page"), p -> {
				Map<String, Object> o = pick(p, "id", "cid", "content", "type", "tietype", "image", "times");
				String[] a = author(p);
				o.put("name", a[0]);
				if (!a[1].isEmpty()) {
					o.put("img", a[1]);
				}
				String[] n = counts(p, me, f.get("uid"));
				o.put("uzan", n[0]);
				o.put("zan", n[1]);
				o.put("uhtie", n[2]);
				o.put("hui", n[3]);
				return o;
			});
			r.put("banlist", t("banners"));
			return true;
		case "forumdet":
			row = find("posts", "id", f.get("id"));
			if (row == null) {
				return num(r, 1);
			}
			String[] a = author(row);
			r.put("img", a[1].isEmpty() ? "0" : url(a[1]));
			r.put("name", a[0]);
			r.putAll(pick(row, "content", "times", "type", "image"));
			r.put("kem", value(find("teachers", "id", row.get("tid")), "kemname"));
			String[] n = counts(row, me, f.get("uid"));
			r.put("zancount", n[1]);
			r.put("uzan", n[0]);
			r.put("huicount", n[3]);
			paged(r, "num", where("replies", "pid", row.get("id")), f.get("page"), h -> {
				String[] w = author(h);
				Map<String, Object> o = pick(h, "uid=id", "uids=uid", "uidsd=cid", "ucontent=content", "utimes=times");
				o.put("uname", w[0]);
				o.put("uimage", url(w[1]));
				o.put("ubs", blank(h.get("toname")) ? "1" : "2");
				if (!blank(h.get("toname"))) {
					o.put("unamed", h.get("toname"));
				}
				return o;
			});
			r.put("huilist", r.remove("list"));
			return true;
		case "forumzan":
			if (find("posts", "id", f.get("pid")) == null) {
				return shou(r, 1);
			}
			if (!where("likes", "pid", f.get("pid"), "cid", me, "uid", f.get("uid")).isEmpty()) {
				return shou(r, 4);
			}
			add("likes", null, "pid", f.get("pid"), "cid", me, "uid", f.get("uid"));
			return shou(r, 2);
		case "forumreply":
		case "forumtworeply":
			boolean two = seg.equals("forumtworeply");
			row = find(two ? "replies" : "posts", "id", f.get("pid"));
			if (row == null) {
				return shou(r, 1);
			}
			if (blank(f.get("content"))) {
				return shou(r, 3);
			}
			add("replies", "id", "pid", two ? row.get("pid") : row.get("id"), "cid", me, "uid", f.get("uid"),
					"content", f.get("content"), "times", now(), "toname", two ? author(row)[0] : "");
			return shou(r, 2);
		case "forumdel":
			row = find("posts", "id", f.get("fid"));
			if (row == null || !row.get("uid").equals(f.get("uid")) || !row.get("cid").equals(f.get("bid"))) {
				return num(r, 1);
			}
			t("posts").remove(row);
			t("likes").removeAll(where("likes", "pid", row.get("id")));
			t("replies").removeAll(where("replies", "pid", row.get("id")));
			return num(r, 2);
		case "forumpost":
			if (blank(f.get("content")) || blank(f.get("rid"))) {
				return num(r, 1);
			}
			row = add("posts", "id", "cid", me, "uid", f.get("uid"), "rid", f.get("rid"), "tid", value(f, "tid"),
					"content", f.get("content"), "image", value(f, "image"), "tietype", "1", "times", now());
			row.put("type", author(row)[2]);
			return num(r, 2);
		case "forumteacher":
			paged(r, "num", where("teachers", "xid", f.get("xid")), "0", t -> {
				Map<String, Object> o = pick(t, "tid=id", "tname=name");
				o.put("timg", url(t.get("img")));
				return o;
			});
			return true;
		default:
			return false;
		}
	}

	private boolean common(String seg, Map<String, String> f, Map<String, Object> r) {
		switch (seg) {
		case "region":
			String parent = "1".equals(f.get("class")) ? "0" : f.get("riid");
			paged(r, "num", where("regions", "pid", parent), "0", g -> pick(g, "id", "name"));
			return true;
		case "hxinlist":
			List<Map<String, Object>> heads = new ArrayList<>();
			for (String user : value(f, "duid").split(",")) {
				if (user.isEmpty()) {
					continue;
				}
				Map<String, String> who = user.startsWith("dshis") ? find("managers", "xmid", user.substring(5))
						: user.startsWith("dshi") ? find("students", "uid", user.substring(4)) : null;
				Map<String, Object> o = new LinkedHashMap<>();
				o.put("uimg", who == null ? "0" : url(who.containsKey("ximg") ? who.get("ximg") : who.get("img")));
				o.put("uname", who == null ? user : who.containsKey("nname") ? who.get("nname") : who.get("name"));
				heads.add(o);
			}
			r.put("num", 2);
			r.put("list", heads);
			return true;
		case "chatadd":
			if (find("students", "uid", f.get("other")) == null) {
				return num(r, 1);
			}
			t("chats").removeAll(where("chats", "muid", f.get("muid"), "uid", f.get("other")));
			Map<String, String> chat = new LinkedHashMap<>();
			chat.put("muid", f.get("muid"));
			chat.put("uid", f.get("other"));
			t("chats").add(0, chat);
			return num(r, 2);
		case "chatlist":
			List<Map<String, String>> users = new ArrayList<>();
			for (Map<String, String> c : where("chats", "muid", f.get("muid"))) {
				Map<String, String> s = find("students", "uid", c.get("uid"));
				if (s != null) {
					users.add(s);
				}
			}
			paged(r, "num", users, f.get("page"), s -> student(s));
			return true;
		default:
			return false;
		}
	}

	// ---------------------------------------------------------------- helpers

	private static boolean num(Map<String, Object> r, int num) {
		r.put("num", num);
		return true;
	}

	private static boolean shou(Map<String, Object> r, int shou) {
		r.put("shou", shou);
		return true;
	}

	/** One page of rows as "list" (always there), and numKey 2, or 1 past the end. */
	private static void paged(Map<String, Object> r, String numKey, List<Map<String, String>> rows, String page,
			Function<Map<String, String>, Map<String, Object>> out) {
		int from = Math.max(0, blank(page) ? 0 : Integer.parseInt(page)) * PAGE;
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = from; i < rows.size() && i < from + PAGE; i++) {
			list.add(out.apply(rows.get(i)));
		}
		r.put(numKey, list.isEmpty() ? 1 : 2);
		r.put("list", list);
	}

	/** Copies keys of a row ("out=in" renames); a missing value is "". */
	private static Map<String, Object> pick(Map<String, String> row, String... keys) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (String key : keys) {
			int eq = key.indexOf('=');
			o.put(eq < 0 ? key : key.substring(0, eq), value(row, eq < 0 ? key : key.substring(eq + 1)));
		}
		return o;
	}

	private Map<String, Object> student(Map<String, String> s, String... more) {
		Map<String, Object> o = pick(s, "uid", "uname=name");
		o.put("uimg", url(s.get("img")));
		o.putAll(pick(s, more));
		return o;
	}

	/** A post's or reply's author: name, picture name, school. */
	private String[] author(Map<String, String> row) {
		String[] a = AUTHORS.getOrDefault(row.get("cid"), AUTHORS.get("1"));
		Map<String, String> who = find(a[0], a[1], row.get("uid"));
		return new String[] {value(who, a[2]), value(who, a[3]), value(who, a[4])};
	}

	/** A post's {liked by (cid, uid): "2" or "1", likes, replied by (cid, uid): "2" or "1", replies}. */
	private String[] counts(Map<String, String> post, String cid, String uid) {
		String id = post.get("id");
		return new String[] {where("likes", "pid", id, "cid", cid, "uid", uid).isEmpty() ? "1" : "2",
				String.valueOf(where("likes", "pid", id).size()),
				where("replies", "pid", id, "cid", cid, "uid", uid).isEmpty() ? "1" : "2",
				String.valueOf(where("replies", "pid", id).size())};
	}

	private List<Map<String, String>> t(String name) {
		return db.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Rows whose keys equal the given values (key, value, key, value ...). */
	private List<Map<String, String>> where(String table, String... kv) {
		List<Map<String, String>> rows = new ArrayList<>();
		next: for (Map<String, String> row : t(table)) {
			for (int i = 0; i < kv.length; i += 2) {
				if (!value(row, kv[i]).equals(kv[i + 1])) {
					continue next;
				}
			}
			rows.add(row);
		}
		return rows;
	}

	private Map<String, String> find(String table, String key, String value) {
		List<Map<String, String>> rows = where(table, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Adds a row; idKey (if not null) gets the next free number. */
	private Map<String, String> add(String table, String idKey, String... kv) {
		Map<String, String> row = new LinkedHashMap<>();
		if (idKey != null) {
			int max = 0;
			for (Map<String, String> r : t(table)) {
				max = Math.max(max, Integer.parseInt(r.get(idKey)));
			}
			row.put(idKey, String.valueOf(max + 1));
		}
		for (int i = 0; i < kv.length; i += 2) {
			row.put(kv[i], kv[i + 1]);
		}
		t(table).add(row);
		return row;
	}

	private static void update(Map<String, String> row, Map<String, String> f, String... keys) {
		for (String key : keys) {
			if (f.get(key) != null) {
				row.put(key, f.get(key));
			}
		}
	}

	private static String value(Map<String, String> row, String key) {
		String v = row == null ? null : row.get(key);
		return v == null ? "" : v;
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** A picture's whole address, "0" for none. */
	private String url(String name) {
		return blank(name) || name.equals("0") ? "0" : base + IMAGES + name;
	}

	/** Keeps the first sent file under a new name and returns the name (null if none was sent). */
	private String store(Map<String, byte[]> sent) {
		for (Map.Entry<String, byte[]> file : sent.entrySet()) {
			String sentName = file.getKey();
			String name = "up" + (++uploads) + (sentName.contains(".") ? sentName.substring(sentName.lastIndexOf('.')) : "");
			files.put(name, file.getValue());
			return name;
		}
		return null;
	}

	/** Shown times, wall clock. */
	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** A 16x16 PNG of one colour. */
	private static byte[] png(int rgb) {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 256; i++) {
			image.setRGB(i % 16, i / 16, rgb);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
