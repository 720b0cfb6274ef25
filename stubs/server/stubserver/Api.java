// Stand-in for the backend server's endpoints (every path of net/PostRequest.java), with the
// SMS gateway (its log and outbox) and the payment gateways' orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Api {
    private static final SecureRandom RND = new SecureRandom();
    private static final String WX_APPID = "wx00000000stub0000", WX_MCH = "1900000000";
    private final Db db;
    private final int port;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>(); // phone/type -> {code, expiry}
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Db.Upload> uploads = new HashMap<>();
    private StubServer.Req q;

    Api(Db db, int port) {
        this.db = db;
        this.port = port;
    }

    /** An error reply: 400 with a message, 999 for a bad token. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = m("code", code, "message", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    synchronized String lastSms(String phone) { return outbox.get(phone); }

    synchronized Db.Upload upload(String name) { return uploads.get(name); }

    /** Runs one path; null for an unknown path. */
    synchronized Object call(String path, StubServer.Req req) {
        q = req;
        try {
            Object data = run(path);
            if (data == NO_PATH) return null;
            return data instanceof Map && ((Map) data).containsKey("code") ? data : reply(200, "ok", data);
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    private static final Object NO_PATH = new Object();

    private Object run(String path) {
        switch (path) {
            case "user/login": return login();
            case "user/verify": return verify();
            case "user/register": return register();
            case "user/forget": return forget();
            case "user/change_identity": return changeIdentity();
            case "user/my": return my(me());
            case "user/change_tel": return changeTel();
            case "user/edit_personal_center": return editPersonal();
            case "publicinfo/class_list": return classList();
            case "student/add_stuent_info": return addStudents();
            case "student/edit_student_info": return editStudent();
            case "student/del_student_info": return delStudent();
            case "student/get_list": return studentList();
            case "attendance/get_stu_list": return rollCallList();
            case "attendance/add": return rollCall();
            case "attendance/get_list": return rollList();
            case "attendance/detail": return rollDetail();
            case "notice/get_list": return noticeList();
            case "notice/detail": return noticeRow(notice());
            case "notice/add": return addNotice();
            case "level/apply": return applyLeave();
            case "level/get_list": return leaveList();
            case "level/detail": return leaveDetail(false);
            case "level/get_list_class": return classLeaves();
            case "level/detail_class": return leaveDetail(true);
            case "level/check": return checkLeave();
            case "about/contact_us": return m("title", db.contact.title, "content", db.contact.content, "mobile", db.contact.mobile, "tel", db.contact.tel);
            case "payment/add": return addFee();
            case "payment/get_list": return feeList();
            case "payment/detail": return feeDetail();
            case "payment/get_list_byteacher": return teacherFees();
            case "payment/get_userlist": return feeUsers();
            case "pay/payfeiyong": return pay();
            case "pay/notify": return payNotify();
            default: return NO_PATH;
        }
    }

    // ---- request helpers

    private String opt(String k) {
        String v = q.p.get(k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private String req(String k, String msg) {
        String v = opt(k);
        if (v == null) throw new Fail(400, msg);
        return v;
    }

    private Long optNum(String k) {
        String v = opt(k);
        if (v == null || v.equals("null")) return null;
        try {
            return Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + k);
        }
    }

    private long num(String k) {
        Long v = optNum(k);
        if (v == null) throw new Fail(400, "缺少参数: " + k);
        return v;
    }

    private Db.User me() {
        String t = opt("token");
        Long id = t == null ? null : tokens.get(t);
        Db.User u = id == null ? null : db.user(id);
        if (u == null) throw new Fail(999, "登录已失效，请重新登录");
        return u;
    }

    private Db.User teacher() {
        Db.User u = me();
        if (u.identity != 2) throw new Fail(400, "仅教师可操作");
        return u;
    }

    private Db.Klass klass(String k) {
        Long id = optNum(k);
        Db.Klass c = id == null ? null : db.klass(id);
        if (c == null) throw new Fail(400, "请选择班级");
        return c;
    }

    /** One page of a list: page from 1, imit rows (all rows when page is absent). */
    private <T> List<T> page(List<T> all) {
        Long p = optNum("page"), n = optNum("imit");
        if (p == null) return all;
        int size = n == null || n <= 0 ? 10 : n.intValue(), from = (int) Math.max(0, (p - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String now(String fmt) { return new SimpleDateFormat(fmt).format(new Date()); }

    private static Date day(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return f.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (ParseException e) {
            throw new Fail(400, "日期格式不正确: " + s);
        }
    }

    private static String phone(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return m;
    }

    private String saveUpload(Db.Upload f) {
        int dot = f.name.lastIndexOf('.');
        String name = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + (dot >= 0 ? f.name.substring(dot) : "");
        uploads.put(name, f);
        return "http://localhost:" + port + "/upload/" + name;
    }

    // ---- accounts

    private Object login() {
        String mobile = req("mobile", "请输入手机号"), pass = req("user_pass", "请输入密码");
        Db.User u = db.byMobile(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (!u.password.equals(pass)) throw new Fail(400, "密码错误");
        String token = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        tokens.put(token, u.id);
        return m("token", token, "user_id", u.id, "identity", u.identity, "unique", u.unique);
    }

    /** The SMS gateway: a new 6-digit code per call, logged and kept in the outbox. */
    private Object verify() {
        String mobile = phone(opt("mobile"));
        String type = req("type", "缺少参数: type");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(400, "验证码类型错误");
        if (type.equals("1") != (db.byMobile(mobile) == null)) throw new Fail(400, type.equals("1") ? "该手机号已注册" : "该手机号未注册");
        String code = String.valueOf(100000 + RND.nextInt(900000));
        codes.put(mobile + "/" + type, new Object[]{code, System.currentTimeMillis() + 10 * 60_000});
        outbox.put(mobile, code);
        System.out.println("SMS to " + mobile + " (type " + type + "): " + code);
        return reply(200, "验证码已发送", null);
    }

    /** Checks and uses up the last code sent for this phone and purpose. */
    private void useCode(String mobile, String type) {
        String given = req("verify", "请输入验证码");
        Object[] c = codes.get(mobile + "/" + type);
        if (c == null || (Long) c[1] < System.currentTimeMillis() || !c[0].equals(given)) throw new Fail(400, "验证码错误");
        codes.remove(mobile + "/" + type);
    }

    private String newPassword() {
        String p = req("user_pass", "请输入密码"), p2 = req("confirm_pass", "请再次输入密码");
        if (p.length() < 6 || p.length() > 20) throw new Fail(400, "密码长度为6-20位");
        if (!p.equals(p2)) throw new Fail(400, "两次输入的密码不一致");
        return p;
    }

    private Object register() {
        String mobile = phone(opt("mobile"));
        if (db.byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        String pass = newPassword();
        useCode(mobile, "1");
        Db.User u = new Db.User();
        u.id = db.next();
        u.mobile = mobile;
        u.password = pass;
        u.nickname = "用户" + mobile.substring(7);
        u.unique = "u" + u.id;
        db.users.add(u);
        return reply(200, "注册成功", null);
    }

    private Object forget() {
        String mobile = phone(opt("mobile"));
        Db.User u = db.byMobile(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        String pass = newPassword();
        useCode(mobile, "2");
        u.password = pass;
        tokens.values().removeIf(id -> id == u.id);
        return reply(200, "密码修改成功", null);
    }

    private Object changeIdentity() {
        Db.User u = me();
        String id = req("identity", "请选择身份");
        if (!id.equals("1") && !id.equals("2")) throw new Fail(400, "身份错误");
        u.identity = Integer.parseInt(id);
        return reply(200, "身份已切换", null);
    }

    private Object my(Db.User u) {
        List<Object> info = new ArrayList<>();
        for (long id : db.classesOf(u)) {
            Db.Klass k = db.klass(id);
            info.add(m("class_id", id, "grade_name", db.gradeName(k), "class_name", k.name));
        }
        return m("id", u.id, "user_nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile,
                "identity", u.identity, "user_pay_pass", "", "class_info", info);
    }

    private Object changeTel() {
        final Db.User u = me();
        String mobile = phone(opt("mobile"));
        if (db.byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        useCode(mobile, "1");
        for (Db.Student s : db.students) {
            if (u.mobile.equals(s.parent_tel)) s.parent_tel = mobile;
            if (u.mobile.equals(s.parent_tel1)) s.parent_tel1 = mobile;
        }
        u.mobile = mobile;
        tokens.values().removeIf(id -> id == u.id);
        return reply(200, "手机号已修改", null);
    }

    /** Multipart avatar upload, or the form-encoded nickname. */
    private Object editPersonal() {
        Db.User u = me();
        Db.Upload f = q.files.get("avatar");
        String nick = opt("user_nickname");
        if (f == null && nick == null) throw new Fail(400, q.p.containsKey("user_nickname") ? "请输入昵称" : "请选择头像");
        if (nick != null) u.nickname = nick;
        if (f == null) return reply(200, "修改成功", null);
        if (f.data.length == 0) throw new Fail(400, "头像文件为空");
        u.avatar = saveUpload(f);
        return m("avatar", u.avatar);
    }

    // ---- classes and students

    /** Every class (of one grade if grade_id is given), the caller's own classes first. */
    private Object classList() {
        Db.User u = me();
        Long grade = optNum("grade_id");
        List<Long> own = db.classesOf(u);
        List<Object> first = new ArrayList<>(), rest = new ArrayList<>();
        for (Db.Klass k : db.classes) {
            if (grade != null && k.grade_id != grade) continue;
            (own.contains(k.id) ? first : rest).add(m("grade_id", k.grade_id, "grade_name", db.gradeName(k), "class_id", k.id, "class_name", k.name, "istrue", false));
        }
        first.addAll(rest);
        return first;
    }

    private Map<String, Object> studentRow(Db.Student s) {
        Db.Klass k = db.klass(s.class_id);
        return m("id", s.id, "student_name", s.student_name, "parent_tel", s.parent_tel, "parent_tel1", s.parent_tel1,
                "address", s.address, "other", s.other, "class_id", s.class_id, "grade_name", db.gradeName(k),
                "class_name", k.name, "create_time", s.create_time);
    }

    /** JSON body {token, class_id, infoBeans:[{student_name, parent_tel, parent_tel1}]}. */
    private Object addStudents() {
        Db.User u = teacher();
        Db.Klass k = klass("class_id");
        JsonArray rows = null;
        if (q.json != null && q.json.get("infoBeans") instanceof JsonArray) rows = q.json.getAsJsonArray("infoBeans");
        if (rows == null || rows.size() == 0) throw new Fail(400, "请填写学生信息");
        List<Db.Student> add = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            Db.Student s = new Db.Student();
            s.student_name = str(o, "student_name");
            s.parent_tel = str(o, "parent_tel");
            s.parent_tel1 = str(o, "parent_tel1");
            if (s.student_name.isEmpty()) throw new Fail(400, "学生姓名不能为空");
            phone(s.parent_tel);
            if (!s.parent_tel1.isEmpty()) phone(s.parent_tel1);
            add.add(s);
        }
        for (Db.Student s : add) {
            s.id = db.next();
            s.class_id = k.id;
            s.create_time = System.currentTimeMillis() / 1000;
            db.students.add(s);
        }
        if (!u.classes.contains(k.id)) u.classes.add(k.id);
        return reply(200, "添加成功", null);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    private Db.Student studentArg() {
        Db.Student s = db.student(num("id"));
        if (s == null) throw new Fail(400, "学生不存在");
        return s;
    }

    private Object editStudent() {
        teacher();
        Db.Student s = studentArg();
        Db.Klass k = optNum("class_id") == null ? db.klass(s.class_id) : klass("class_id");
        String name = req("student_name", "学生姓名不能为空"), tel = phone(opt("parent_tel")), tel1 = opt("parent_tel1");
        if (tel1 != null) phone(tel1);
        s.class_id = k.id;
        s.student_name = name;
        s.parent_tel = tel;
        s.parent_tel1 = tel1 == null ? "" : tel1;
        return reply(200, "修改成功", null);
    }

    private Object delStudent() {
        teacher();
        db.students.remove(studentArg());
        return reply(200, "删除成功", null);
    }

    private Object studentList() {
        Db.User u = teacher();
        Long c = optNum("class_id");
        List<Object> r = new ArrayList<>();
        for (Db.Student s : db.students) if (c == null ? u.classes.contains(s.class_id) : s.class_id == c) r.add(studentRow(s));
        return page(r);
    }

    // ---- attendance (roll calls)

    private Object rollCallList() {
        teacher();
        Db.Klass k = klass("class_id");
        List<Object> st = new ArrayList<>(), away = new ArrayList<>();
        for (Db.Student s : db.students) {
            if (s.class_id == k.id) st.add(m("id", s.id, "uid", s.id, "student_name", s.student_name, "parent_tel", s.parent_tel,
                    "p_item_id", 0, "class_id", k.id, "grade_name", db.gradeName(k), "class_name", k.name));
        }
        for (Db.Leave l : db.leaves) {
            if (l.class_id == k.id && onLeaveToday(l)) {
                Map<String, Object> row = m("id", l.student_id, "uid", l.student_id, "student_name", l.student_name, "class_id", k.id,
                        "grade_name", db.gradeName(k), "class_name", k.name);
                row.putAll(m("start_time", l.start_time, "end_time", l.end_time, "content", l.content));
                away.add(row);
            }
        }
        return m("student", st, "level_student", away);
    }

    /** Records one roll call: stu_id lists the uids of the students present ("5,9"; an empty entry is refused). */
    private Object rollCall() {
        teacher();
        Db.Klass k = klass("class_id");
        Db.Roll r = new Db.Roll();
        r.present = new HashSet<>();
        String ids = q.p.containsKey("stu_id") ? q.p.get("stu_id") : "";
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",", -1)) {
            Db.Student s;
            try {
                s = db.student(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw new Fail(400, "学生编号错误: " + id);
            }
            if (s == null || s.class_id != k.id) throw new Fail(400, "学生不在本班: " + id);
            r.present.add(s.id);
        }
        for (Db.Student s : db.students) if (s.class_id == k.id) r.all.put(s.id, s.student_name);
        r.class_id = k.id;
        r.item_id = optNum("item_id") == null ? 0 : optNum("item_id");
        r.add_time = now("yyyy-MM-dd HH:mm");
        String p = now("yyyyMMddHHmmss"), pici = p;
        for (int i = 2; roll(pici) != null; i++) pici = p + "-" + i;
        r.pici = pici;
        db.rolls.add(r);
        return reply(200, "考勤成功", null);
    }

    private Db.Roll roll(String pici) {
        for (Db.Roll r : db.rolls) if (r.pici.equals(pici)) return r;
        return null;
    }

    private Object rollList() {
        teacher();
        Db.Klass k = klass("class_id");
        List<Object> rows = new ArrayList<>();
        for (int i = db.rolls.size() - 1; i >= 0; i--) {
            Db.Roll r = db.rolls.get(i);
            if (r.class_id != k.id) continue;
            rows.add(m("pici", r.pici, "class_id", k.id, "grade_name", db.gradeName(k), "class_name", k.name, "p_item_id", r.item_id,
                    "p_item_title", r.add_time + " 点名", "add_time", r.add_time, "stu_list_num", r.present.size(), "queqin_num", r.all.size() - r.present.size()));
        }
        return page(rows);
    }

    /** queqin: the class's students absent at that roll call; stu_list: those present. */
    private Object rollDetail() {
        teacher();
        Db.Roll r = roll(req("pici", "缺少参数: pici"));
        Long c = optNum("class_id");
        if (r == null || (c != null && c != r.class_id)) throw new Fail(400, "考勤记录不存在");
        Db.Klass k = db.klass(r.class_id);
        List<Object> absent = new ArrayList<>(), present = new ArrayList<>();
        for (Map.Entry<Long, String> e : r.all.entrySet()) {
            (r.present.contains(e.getKey()) ? present : absent).add(m("class_id", k.id, "p_item_id", r.item_id, "student_name", e.getValue(),
                    "class_name", k.name, "p_item_title", r.add_time + " 点名", "pici", r.pici, "uid", e.getKey()));
        }
        return m("queqin_num", absent.size(), "stu_list_num", present.size(), "queqin", absent, "stu_list", present);
    }

    // ---- notices and posts

    private Db.Notice notice() {
        me();
        long id = num("id");
        for (Db.Notice n : db.notices) if (n.id == id) return n;
        throw new Fail(400, "内容不存在");
    }

    private Object noticeRow(Db.Notice n) {
        Db.User a = db.user(n.uid);
        return m("id", n.id, "uid", n.uid, "class_id", n.class_id, "type", n.type, "user_nickname", a == null ? "" : a.nickname,
                "avatar", a == null ? "" : a.avatar, "add_time", n.add_time, "content", n.content, "video", n.video, "img", n.img);
    }

    /** type "1" posts, "3" notices; class_id absent = the caller's classes; istoday "1" = today's only. */
    private Object noticeList() {
        Db.User u = me();
        Long c = optNum("class_id");
        String type = opt("type"), today = now("yyyy-MM-dd");
        boolean onlyToday = "1".equals(opt("istoday"));
        List<Long> mine = db.classesOf(u);
        List<Object> rows = new ArrayList<>();
        for (int i = db.notices.size() - 1; i >= 0; i--) {
            Db.Notice n = db.notices.get(i);
            if ((c == null ? mine.contains(n.class_id) : c == n.class_id) && (type == null || type.equals(n.type))
                    && (!onlyToday || n.add_time.startsWith(today))) rows.add(noticeRow(n));
        }
        return page(rows);
    }

    /** Multipart: token, class_id, content, video, type, to_uid and files img[0], img[1], ... */
    private Object addNotice() {
        Db.User u = teacher();
        Db.Klass k = klass("class_id");
        Db.Notice n = new Db.Notice();
        n.type = opt("type") == null ? "3" : opt("type");
        if (!n.type.equals("1") && !n.type.equals("3")) throw new Fail(400, "类型错误");
        n.content = opt("content") == null ? "" : opt("content");
        n.video = opt("video") == null ? "" : opt("video");
        TreeMap<Integer, Db.Upload> imgs = new TreeMap<>();
        for (Map.Entry<String, Db.Upload> e : q.files.entrySet()) {
            if (e.getKey().matches("img\\[\\d+]")) imgs.put(Integer.valueOf(e.getKey().replaceAll("\\D", "")), e.getValue());
        }
        if (n.content.isEmpty() && imgs.isEmpty()) throw new Fail(400, "请输入内容");
        for (Db.Upload f : imgs.values()) n.img.add(saveUpload(f));
        n.id = db.next();
        n.uid = u.id;
        n.class_id = k.id;
        n.add_time = now("yyyy-MM-dd HH:mm");
        db.notices.add(n);
        return reply(200, "发布成功", null);
    }

    // ---- leave requests (status 3 pending, 1 approved, 2 rejected)

    private boolean onLeaveToday(Db.Leave l) {
        Date today = day(now("yyyy-MM-dd"));
        return l.status != 2 && !day(l.start_time).after(today) && !day(l.end_time).before(today);
    }

    private Object leaveRow(Db.Leave l) {
        Db.User p = db.user(l.uid);
        Db.Klass k = db.klass(l.class_id);
        Map<String, Object> m = m("id", l.id, "uid", l.uid, "student_name", l.student_name, "user_nickname", p == null ? "" : p.nickname,
                "content", l.content, "start_time", l.start_time, "end_time", l.end_time, "status", l.status);
        m.putAll(m("check_time", l.check_time, "check_content", l.check_content, "add_time", l.add_time,
                "class_id", l.class_id, "class_name", k == null ? "" : db.gradeName(k) + " " + k.name));
        return m;
    }

    /** A parent's request for their (first) child. */
    private Object applyLeave() {
        Db.User u = me();
        List<Db.Student> kids = db.children(u);
        if (kids.isEmpty()) throw new Fail(400, "您还没有绑定学生");
        Db.Leave l = new Db.Leave();
        l.content = req("content", "请输入请假原因");
        l.start_time = req("start_time", "请选择开始时间");
        l.end_time = req("end_time", "请选择结束时间");
        if (day(l.end_time).before(day(l.start_time))) throw new Fail(400, "结束时间不能早于开始时间");
        l.id = db.next();
        l.uid = u.id;
        l.student_id = kids.get(0).id;
        l.student_name = kids.get(0).student_name;
        l.class_id = kids.get(0).class_id;
        l.status = 3;
        l.add_time = now("yyyy-MM-dd HH:mm");
        db.leaves.add(l);
        return reply(200, "提交成功", null);
    }

    private Object leaveList() {
        Db.User u = me();
        List<Object> rows = new ArrayList<>();
        for (int i = db.leaves.size() - 1; i >= 0; i--) if (db.leaves.get(i).uid == u.id) rows.add(leaveRow(db.leaves.get(i)));
        return page(rows);
    }

    private Db.Leave leaveArg(Db.User u, boolean teacher) {
        Db.Leave l = db.leave(num("id"));
        if (l == null || (teacher ? !u.classes.contains(l.class_id) : l.uid != u.id)) throw new Fail(400, "请假记录不存在");
        return l;
    }

    private Object leaveDetail(boolean teacher) {
        return leaveRow(leaveArg(teacher ? teacher() : me(), teacher));
    }

    /** The teacher's classes' requests with the given statuses ("3", "1,2"); no status = on leave today. */
    private Object classLeaves() {
        Db.User u = teacher();
        String st = opt("status");
        List<String> want = st == null ? null : java.util.Arrays.asList(st.replace(" ", "").split(","));
        List<Object> rows = new ArrayList<>();
        for (int i = db.leaves.size() - 1; i >= 0; i--) {
            Db.Leave l = db.leaves.get(i);
            if (u.classes.contains(l.class_id) && (want == null ? onLeaveToday(l) : want.contains(String.valueOf(l.status)))) rows.add(leaveRow(l));
        }
        return page(rows);
    }

    private Object checkLeave() {
        Db.Leave l = leaveArg(teacher(), true);
        String st = req("status", "缺少参数: status");
        if (!st.equals("1") && !st.equals("2")) throw new Fail(400, "审批状态错误");
        if (l.status != 3) throw new Fail(400, "该请假已审批");
        l.status = Integer.parseInt(st);
        l.check_time = now("yyyy-MM-dd HH:mm");
        return reply(200, l.status == 1 ? "已同意" : "已拒绝", null);
    }

    // ---- fees (status 0 to pay, 1 paid, 2 ended unpaid) and payment orders

    private int status(Db.Fee f, Db.Student s) {
        if (s != null && db.paid(f.id, s.id) != null) return 1;
        return day(f.end_time).before(day(now("yyyy-MM-dd"))) ? 2 : 0;
    }

    private Map<String, Object> feeRow(Db.Fee f, Db.Student s) {
        Db.User t = db.user(f.uid);
        Db.Paid p = s == null ? null : db.paid(f.id, s.id);
        Map<String, Object> m = m("id", f.id, "title", f.title, "teacher_name", t == null ? "" : t.nickname, "money", f.money,
                "detail", f.detail, "end_time", f.end_time, "status", status(f, s));
        m.putAll(m("pay_time", p == null ? "" : p.pay_time, "ord_num", p == null ? "" : p.ord_num, "add_time", f.add_time,
                "class_id", f.class_id, "student_name", s == null ? "" : s.student_name));
        return m;
    }

    /** end_time in seconds (as the app sends it) or as a date; kept as yyyy-MM-dd. */
    private Object addFee() {
        Db.User u = teacher();
        Db.Klass k = klass("class_id");
        Db.Fee f = new Db.Fee();
        f.title = req("title", "请输入项目名称");
        f.detail = req("detail", "请输入内容");
        try {
            BigDecimal money = new BigDecimal(req("money", "请输入金额"));
            if (money.signum() <= 0) throw new NumberFormatException();
            f.money = money.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额不正确");
        }
        String end = req("end_time", "请选择截止日期");
        f.end_time = end.matches("\\d{9,}") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(end) * 1000))
                : new SimpleDateFormat("yyyy-MM-dd").format(day(end));
        f.id = db.next();
        f.uid = u.id;
        f.class_id = k.id;
        f.add_time = now("yyyy-MM-dd HH:mm");
        db.fees.add(f);
        return reply(200, "发布成功", null);
    }

    /** The caller's child in the fee's class, or null. */
    private Db.Student child(Db.User u, Db.Fee f) {
        for (Db.Student s : db.children(u)) if (s.class_id == f.class_id) return s;
        return null;
    }

    /** A parent's fee items, one row per child and item; status 1 = paid only. */
    private Object feeList() {
        Db.User u = me();
        Long st = optNum("status");
        List<Object> rows = new ArrayList<>();
        for (int i = db.fees.size() - 1; i >= 0; i--) {
            Db.Fee f = db.fees.get(i);
            for (Db.Student s : db.children(u)) {
                if (s.class_id == f.class_id && (st == null || st == status(f, s))) rows.add(feeRow(f, s));
            }
        }
        return page(rows);
    }

    private Db.Fee feeArg(String k) {
        Db.Fee f = db.fee(num(k));
        if (f == null) throw new Fail(400, "缴费项目不存在");
        return f;
    }

    private Object feeDetail() {
        Db.User u = me();
        Db.Fee f = feeArg("id");
        return feeRow(f, child(u, f));
    }

    private Object teacherFees() {
        teacher();
        Db.Klass k = klass("class_id");
        List<Object> rows = new ArrayList<>();
        for (int i = db.fees.size() - 1; i >= 0; i--) {
            Db.Fee f = db.fees.get(i);
            if (f.class_id != k.id) continue;
            int all = 0, paid = 0;
            for (Db.Student s : db.students) {
                if (s.class_id != k.id) continue;
                all++;
                if (db.paid(f.id, s.id) != null) paid++;
            }
            Map<String, Object> m = feeRow(f, null);
            m.putAll(m("pay_num", paid, "stu_num", all));
            rows.add(m);
        }
        return page(rows);
    }

    /** The students of the fee's class who have (status 1) or have not (0) paid. */
    private Object feeUsers() {
        teacher();
        Db.Fee f = feeArg("item_id");
        boolean paid = "1".equals(opt("status"));
        List<Object> rows = new ArrayList<>();
        for (Db.Student s : db.students) {
            Db.Paid p = db.paid(f.id, s.id);
            if (s.class_id != f.class_id || (p != null) != paid) continue;
            Db.User parent = db.byMobile(s.parent_tel);
            rows.add(m("student_id", s.id, "student_name", s.student_name, "avatar", parent == null ? "" : parent.avatar,
                    "parent_tel", s.parent_tel, "pay_time", p == null ? "" : p.pay_time));
        }
        return m("list", page(rows));
    }

    /** Creates an order for the caller's child and returns what the app hands to Alipay (type 1) or WeChat (2). */
    private Object pay() {
        Db.User u = me();
        Db.Fee f = feeArg("id");
        String type = req("type", "请选择支付方式");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(400, "支付方式错误");
        Db.Student s = child(u, f);
        if (s == null) throw new Fail(400, "没有需要缴费的学生");
        int st = status(f, s);
        if (st != 0) throw new Fail(400, st == 1 ? "该项目已缴费" : "缴费已截止");
        Db.Order o = new Db.Order();
        o.ord_num = now("yyyyMMddHHmmss") + (100000 + RND.nextInt(900000));
        o.item_id = f.id;
        o.student_id = s.id;
        o.uid = u.id;
        o.type = Integer.parseInt(type);
        o.money = f.money;
        db.orders.add(o);
        String notify = "http://localhost:" + port + "/pay/notify";
        TreeMap<String, String> p = new TreeMap<>();
        if (o.type == 1) {
            p.put("app_id", "2021000000000000");
            p.put("biz_content", StubServer.GSON.toJson(m("out_trade_no", o.ord_num, "total_amount", f.money, "subject", f.title,
                    "product_code", "QUICK_MSECURITY_PAY")));
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("notify_url", notify);
            p.put("timestamp", now("yyyy-MM-dd HH:mm:ss"));
            p.put("version", "1.0");
            return m("sign", join(p), "ord_num", o.ord_num);
        }
        p.put("appid", WX_APPID);
        p.put("partnerid", WX_MCH);
        p.put("prepayid", "wx" + o.ord_num);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Long.toHexString(RND.nextLong() & Long.MAX_VALUE));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> data = new LinkedHashMap<String, Object>(p);
        // Unsigned order fields: PayCallback starts a payment only with a sign; nothing checks it.
        data.put("sign", join(p));
        data.put("ord_num", o.ord_num);
        return data;
    }

    /** The payment gateway's notice that an order was paid (out_trade_no); marks the item paid. */
    private Object payNotify() {
        String no = req("out_trade_no", "缺少参数: out_trade_no");
        for (Db.Order o : db.orders) {
            if (!o.ord_num.equals(no)) continue;
            if (!o.paid && db.paid(o.item_id, o.student_id) == null) {
                Db.Paid p = new Db.Paid();
                p.item_id = o.item_id;
                p.student_id = o.student_id;
                p.ord_num = o.ord_num;
                p.pay_time = now("yyyy-MM-dd HH:mm");
                db.paid.add(p);
            }
            o.paid = true;
            return reply(200, "success", null);
        }
        throw new Fail(400, "订单不存在");
    }

    private static String join(Map<String, String> p) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) b.append(b.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(enc(e.getValue()));
        return b.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
