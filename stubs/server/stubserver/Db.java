// Stand-in for the backend server's database: in-memory records, seeded from stubs/server/seed.json.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Db {
    List<Grade> grades = new ArrayList<>();
    List<Klass> classes = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Fee> fees = new ArrayList<>();
    List<Paid> paid = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Leave> leaves = new ArrayList<>();
    List<Roll> rolls = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    Contact contact;
    long seq = 1000;

    static class Grade { long id; String name; }
    static class Klass { long id; long grade_id; String name; }
    static class User {
        long id; int identity; String mobile, password, nickname, avatar = "", unique;
        List<Long> classes = new ArrayList<>(); // a teacher's classes
    }
    static class Student { long id, class_id, create_time; String student_name, parent_tel, parent_tel1 = "", address = "", other = ""; }
    static class Fee { long id, class_id, uid; String title, detail, money, end_time, add_time; }
    static class Paid { long item_id, student_id; String ord_num, pay_time; }
    static class Notice { long id, uid, class_id; String type, content, video, add_time; List<String> img = new ArrayList<>(); }
    static class Leave { long id, uid, student_id, class_id; int status; String student_name, content, start_time, end_time, check_time, check_content, add_time; }
    /** One roll call: the class's students at that moment (id -> name) and those present. */
    static class Roll { String pici, add_time; long class_id, item_id; Map<Long, String> all = new LinkedHashMap<>(); Set<Long> present; }
    static class Order { String ord_num, money; long item_id, student_id, uid; int type; boolean paid; }
    static class Contact { String title, content, mobile, tel; }
    static class Upload {
        final String name, type;
        final byte[] data;
        Upload(String name, String type, byte[] data) { this.name = name; this.type = type; this.data = data; }
    }

    /** seed.json beside the sources, found from the project root or on the class path. */
    static Db load() throws IOException {
        Path p = Paths.get("stubs/server/seed.json");
        InputStream in = Files.exists(p) ? Files.newInputStream(p) : Db.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("stubs/server/seed.json not found");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Db db = StubServer.GSON.fromJson(r, Db.class);
            for (User u : db.users) if (u.unique == null) u.unique = "u" + u.id;
            return db;
        }
    }

    long next() { return ++seq; }

    Klass klass(long id) { for (Klass k : classes) if (k.id == id) return k; return null; }
    String gradeName(Klass k) { for (Grade g : grades) if (g.id == k.grade_id) return g.name; return ""; }
    User user(long id) { for (User u : users) if (u.id == id) return u; return null; }
    User byMobile(String m) { for (User u : users) if (u.mobile.equals(m)) return u; return null; }
    Student student(long id) { for (Student s : students) if (s.id == id) return s; return null; }
    Fee fee(long id) { for (Fee f : fees) if (f.id == id) return f; return null; }
    Leave leave(long id) { for (Leave l : leaves) if (l.id == id) return l; return null; }
    Paid paid(long item, long student) { for (Paid p : paid) if (p.item_id == item && p.student_id == student) return p; return null; }

    /** The students whose parent phone (first or second) is this user's mobile. */
    List<Student> children(User u) {
        List<Student> r = new ArrayList<>();
        for (Student s : students) if (u.mobile.equals(s.parent_tel) || u.mobile.equals(s.parent_tel1)) r.add(s);
        return r;
    }

    /** A teacher's own classes; anyone else's are the classes of their children. */
    List<Long> classesOf(User u) {
        if (u.identity == 2) return new ArrayList<>(u.classes);
        List<Long> r = new ArrayList<>();
        for (Student s : children(u)) if (!r.contains(s.class_id)) r.add(s.class_id);
        return r;
    }
}
