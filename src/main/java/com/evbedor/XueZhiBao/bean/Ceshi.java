/*
 * Holds one parsed reply: an int code, a message, and a data object that pairs a student object
 * keyed by the strings "0" to "9" with a level_student array. Gson fills it from the top down,
 * from Ceshi into DataBean, then into StudentBean's ten slot fields through their @SerializedName
 * keys, and builds one LevelStudentBean per array element. Every method only reads or writes a
 * single field, so nothing here checks or converts a value; testing code, null slots and empty
 * lists is left to the caller. The slot classes and LevelStudentBean share eight field names, so a
 * record from either part can be read the same way.
 */
package com.evbedor.XueZhiBao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply becomes this tree through a call such as new Gson().fromJson(json, Ceshi.class); the
 * implicit no-argument constructor is what Gson calls to create each instance.
 */
public class Ceshi {

    /**
     * Primitive int: a reply with no code key leaves 0 here, the same as a sent 0, so after
     * parsing the two cases can't be told apart.
     */
    private int code;
    private String message;
    /**
     * Null when the reply has no data key or sends "data": null. Everything below hangs off it, so
     * getData() needs a null test before any getStudent() or getLevel_student() call.
     */
    private DataBean data;

    /**
     * Returns the parsed code as is; nothing here treats any value as success, so the caller
     * decides which codes count.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data object. Its two fields are parsed independently, so a reply may fill student and
     * leave level_student null, or the reverse.
     */
    public static class DataBean {
        /**
         * Must arrive as a JSON object. If the reply sends an array here, such as [{...}], Gson
         * stops with a syntax error instead of filling any slot, because StudentBean is read by
         * named keys.
         */
        private StudentBean student;
        /**
         * No annotation is set, so the field name itself is the JSON key, underscore included;
         * renaming the field breaks the match without any error and leaves it null. An empty array
         * gives an empty list, a missing or null key gives null, and Gson builds an ArrayList for
         * the List type.
         */
        private List<LevelStudentBean> level_student;

        /**
         * Returns null when student was absent, so a chain like getStudent().getSlot0() is only
         * reached after a null test.
         */
        public StudentBean getStudent() {
            return student;
        }

        /**
         * Returns the list Gson built, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<LevelStudentBean> getLevel_student() {
            return level_student;
        }

        /**
         * Replacing the student object swaps all ten slots at once; to change one slot, call its
         * setter on the existing StudentBean instead.
         */
        public void setStudent(StudentBean student) {
            this.student = student;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list also show here.
         */
        public void setLevel_student(List<LevelStudentBean> level_student) {
            this.level_student = level_student;
        }

        /**
         * Reads a JSON object whose keys are digit strings, with one field and one class per key.
         * Example: {"0":{"id":5},"2":{"id":7}} gives getSlot0().getId() == 5 and
         * getSlot2().getId() == 7. Keys match as exact strings, so "00" or " 0" does not reach
         * slot0. There are ten named fields instead of a Map, so reading every present slot means
         * calling each getter in turn.
         */
        public static class StudentBean {
            /**
             * Gson matches the annotation string, not the field name, so slot0 may be renamed
             * freely while "0" must stay as it is.
             */
            @SerializedName("0")
            private Slot0Bean slot0;
            /**
             * Each key string must be unique within this class; if two fields share one, Gson
             * throws IllegalArgumentException when it first builds the adapter for StudentBean.
             */
            @SerializedName("1")
            private Slot1Bean slot1;
            /**
             * Declared as Slot2Bean, so parsing always creates exactly a Slot2Bean here, never the
             * Slot3Bean subclass, even though setSlot2 accepts either.
             */
            @SerializedName("2")
            private Slot2Bean slot2;
            /**
             * Gson skips any key above "9". Every key the reply lacks leaves its slot null, so
             * check each getter's result before use.
             */
            @SerializedName("3")
            private Slot3Bean slot3;
            /**
             * Typed Slot4Bean, which shares no supertype with Slot0Bean besides Object, so a
             * method written for one of these slot types can't take the other.
             */
            @SerializedName("4")
            private Slot4Bean slot4;
            @SerializedName("5")
            private Slot5Bean slot5;
            @SerializedName("6")
            private Slot6Bean slot6;
            @SerializedName("7")
            private Slot7Bean slot7;
            @SerializedName("8")
            private Slot8Bean slot8;
            @SerializedName("9")
            private Slot9Bean slot9;

            /**
             * Returns the stored object itself, not a copy, so changes made through it show in
             * this StudentBean. The same holds for each slot getter below.
             */
            public Slot0Bean getSlot0() {
                return slot0;
            }

            public Slot1Bean getSlot1() {
                return slot1;
            }

            public Slot2Bean getSlot2() {
                return slot2;
            }

            public Slot3Bean getSlot3() {
                return slot3;
            }

            public Slot4Bean getSlot4() {
                return slot4;
            }

            public Slot5Bean getSlot5() {
                return slot5;
            }

            public Slot6Bean getSlot6() {
                return slot6;
            }

            public Slot7Bean getSlot7() {
                return slot7;
            }

            public Slot8Bean getSlot8() {
                return slot8;
            }

            public Slot9Bean getSlot9() {
                return slot9;
            }

            /**
             * Stores the reference as given, null included, so setSlot0(null) clears the slot;
             * nothing checks the fields of the object passed in. The other nine setters behave the
             * same way.
             */
            public void setSlot0(Slot0Bean slot0) {
                this.slot0 = slot0;
            }

            public void setSlot1(Slot1Bean slot1) {
                this.slot1 = slot1;
            }

            public void setSlot2(Slot2Bean slot2) {
                this.slot2 = slot2;
            }

            public void setSlot3(Slot3Bean slot3) {
                this.slot3 = slot3;
            }

            public void setSlot4(Slot4Bean slot4) {
                this.slot4 = slot4;
            }

            public void setSlot5(Slot5Bean slot5) {
                this.slot5 = slot5;
            }

            public void setSlot6(Slot6Bean slot6) {
                this.slot6 = slot6;
            }

            public void setSlot7(Slot7Bean slot7) {
                this.slot7 = slot7;
            }

            public void setSlot8(Slot8Bean slot8) {
                this.slot8 = slot8;
            }

            public void setSlot9(Slot9Bean slot9) {
                this.slot9 = slot9;
            }

            /**
             * The slot classes all have the same fields, but each key has its own class. Apart
             * from slot 3 into slot 2 (Slot3Bean extends Slot2Bean), a value from one slot can't be
             * assigned to another slot's field; the fields have to be copied one by one.
             */
            public static class Slot0Bean {
                /**
                 * A missing id leaves 0 in this primitive int. A quoted number such as "12" still
                 * parses into it, while text such as "abc" makes the whole parse fail with a
                 * syntax error.
                 */
                private int id;
                /**
                 * Matched only by the exact key student_name; a reply that uses studentName
                 * instead leaves this null without any error.
                 */
                private String student_name;
                /**
                 * Kept as a String, so leading zeros or a leading + in the sent text survive. A
                 * bare JSON number sent here is stored as its text, so 13800 becomes "13800".
                 */
                private String parent_tel;
                /**
                 * Like id, these three ints read 0 for a missing key, so a 0 is no proof that the
                 * reply carried a real value.
                 */
                private int p_item_id;
                private int uid;
                private int class_id;
                /**
                 * Text fields stay null, not empty, when their key is missing, so a call like
                 * getGrade_name().length() needs a null test.
                 */
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                /**
                 * Setters take any int, zero and negatives included, with no range check.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            public static class Slot1Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                /**
                 * Primitive int, unlike the Long class_id in ClassList and GetList. A value past
                 * 2147483647, such as 3000000000, doesn't fit and makes the parse fail rather than
                 * wrap around.
                 */
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * Also the superclass of Slot3Bean, so adding, renaming or removing a field here
             * changes how key "3" is parsed as well, while the other slot classes stay as they
             * are.
             */
            public static class Slot2Bean {
                /**
                 * Private, so Slot3Bean reaches its copy only through these accessors; Gson still
                 * fills it for a Slot3Bean because it walks superclass fields too.
                 */
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                /**
                 * For a Slot3Bean these same getters return the inherited fields, so
                 * getSlot3().getId() works without any method declared in Slot3Bean.
                 */
                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * Filled from key "3", with the same fields and defaults as Slot2Bean.
             */
            public static class Slot3Bean extends Slot2Bean {
            }

            /**
             * Filled from key "4". It has the same fields and defaults as Slot0Bean.
             */
            public static class Slot4Bean {
                /**
                 * Written out rather than inherited, so a change to Slot0Bean's fields has to be
                 * repeated here by hand to keep the two classes matching.
                 */
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * Slots 5 to 9 are unrelated classes, so code that handles every slot needs one branch
             * per getter; a helper that takes Slot5Bean can't be reused for Slot6Bean.
             */
            public static class Slot5Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * When a StudentBean is serialized back with Gson, this object is written under "6",
             * and null slots are left out unless serializeNulls is enabled.
             */
            public static class Slot6Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            public static class Slot7Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * No slot class overrides equals(), so comparing two slot objects with it checks
             * identity only; compare fields such as getId() instead.
             */
            public static class Slot8Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }

            /**
             * Last of the per-key classes. getSlot9() is the only way to reach key "9"'s values,
             * since no method loops over the slots.
             */
            public static class Slot9Bean {
                private int id;
                private String student_name;
                private String parent_tel;
                private int p_item_id;
                private int uid;
                private int class_id;
                private String grade_name;
                private String class_name;

                public int getId() {
                    return id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getParent_tel() {
                    return parent_tel;
                }

                public int getP_item_id() {
                    return p_item_id;
                }

                public int getUid() {
                    return uid;
                }

                public int getClass_id() {
                    return class_id;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setParent_tel(String parent_tel) {
                    this.parent_tel = parent_tel;
                }

                public void setP_item_id(int p_item_id) {
                    this.p_item_id = p_item_id;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setClass_id(int class_id) {
                    this.class_id = class_id;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }
            }
        }

        /**
         * One element of the level_student array: the eight slot field names plus start_time,
         * end_time and content. A slot record can be copied into it field by field, but copying
         * back drops those three.
         */
        public static class LevelStudentBean {
            /**
             * Primitive ints here also default to 0 for a missing key, as in the slot classes.
             */
            private int id;
            private String student_name;
            private String parent_tel;
            private int p_item_id;
            private int uid;
            /**
             * Primitive int here, while ClassList and GetList use Long for class_id, so matching
             * them needs an explicit conversion and a null test on the Long side.
             */
            private int class_id;
            private String grade_name;
            private String class_name;
            /**
             * Kept as the raw text sent and never parsed here, so comparing start_time with
             * end_time as strings orders them correctly only when both use the same fixed-width
             * format.
             */
            private String start_time;
            private String end_time;
            /**
             * Null when the element has no content key. An element sent as null in the array
             * becomes a null list entry rather than a bean.
             */
            private String content;

            public int getId() {
                return id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getParent_tel() {
                return parent_tel;
            }

            public int getP_item_id() {
                return p_item_id;
            }

            public int getUid() {
                return uid;
            }

            public int getClass_id() {
                return class_id;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getContent() {
                return content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setParent_tel(String parent_tel) {
                this.parent_tel = parent_tel;
            }

            public void setP_item_id(int p_item_id) {
                this.p_item_id = p_item_id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            /**
             * Stores the text unchecked; an empty or badly formed time is kept as it is.
             */
            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
