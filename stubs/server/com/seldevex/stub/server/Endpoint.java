// Stand-in for the app's backend (not served): one row of the backend stand-in's endpoint table (see Endpoints).
package com.seldevex.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Endpoint {

    /** What a call does; the empty answer of each kind is the resultData sent with an error. */
    enum Kind {
        /** plain list of the matching records (or of their `field` when set) */
        LIST,
        /** page {total,size,current,records} of the matching records, by pageNumber/pageSize */
        PAGE,
        /** the first matching record, {} when none */
        ONE,
        /** `field` of the first matching record ("" when none) */
        VALUE,
        /** the matching records grouped by the first 10 characters (the day) of `field`, as a map day → records */
        GROUP,
        /** the same as a list of {day field: day, list field: records}; `field` is "dayField:listField" */
        DAYS,
        /** the logged-in account's record */
        ME,
        /** stores the request as a record (update when `id` names a stored one); answers the id */
        WRITE,
        /** the same, answering the stored record */
        WRITE_OBJ,
        /** merges the request into the record named by `id` and sets the state field(s) the request lacks */
        APPROVE,
        /** removes the record named by `id` */
        DELETE,
        /** keeps the uploaded file (and a record of it when a collection is named); answers its URL */
        UPLOAD,
        /** the same, answering the file id */
        UPLOAD_ID,
        /** the same, answering {fileId,fileName,fileUrl} */
        UPLOAD_FILE,
        /** user code + password login: answers a token */
        LOGIN,
        /** phone + SMS code login: answers a token */
        LOGIN_CODE,
        /** second login step with the accountToken header: answers the oaTeacherToken */
        SYSTEM_LOGIN,
        /** sends (remembers) an SMS code for a phone (a phone of an account when a collection is named) */
        SEND_CODE,
        /** true when a field of the request is the code sent to the request's phone */
        CHECK_CODE,
        /** a URL of a page this server serves for the record named by `id` */
        LINK,
        /** like ONE, in the {code,msg,success,data} envelope */
        LOCATION,
        /** like ONE, with `field` (the caller's) and the students' flags (studentClockFlag, or ltClockFlag of each
         *  studentList item) telling whether the second collection holds a face log (userId, checkTime) of theirs
         *  from 20 min before the begin time sent to its end time */
        FACE_CHECK,
        /** a GET of a file URL this server served (no /api path) */
        DOWNLOAD
    }

    final String method;
    final Kind kind;
    /** the collections, "~" marks taken off */
    final List<String> collections = new ArrayList<>();
    /** collections that a write only updates (marked "~" in the table) */
    final Set<String> updateOnly = new HashSet<>();
    final String idField;
    /** further fields a write stamps with the id */
    final List<String> idAliases;
    /** the first name of the field column (state, value, day or mapped field) */
    final String field;
    /** the defaults of the field column: state field → value */
    final Map<String, String> defaults = new LinkedHashMap<>();
    /** DAYS: the field that holds each day's records */
    final String listField;
    /** writes: {collection, key} pairs whose record with the same key (or, failing one, a record without the key)
     *  fills the fields the request lacks */
    final List<String[]> fills = new ArrayList<>();
    /** LIST mapping "ids>collection.key": the collection and key the ids are looked up in; "collection.list.key"
     *  gives the records whose list holds such items, the list cut down to them */
    final String joinCollection;
    final String joinKey;
    /** writes: {from, to, collection, (list,) key, field}: `to` takes the `field` of the record (at any depth) of the
     *  collection (of its records' `list` only) whose `key` is `from`'s id (a list of ids, or comma-joined ids, give a
     *  list or comma-joined names) */
    final List<String[]> names = new ArrayList<>();
    /** writes: {list, collection, from, key}: the collection's records with the id become one for each item of the
     *  list, the collection's own record with that key kept, else a copy of the `from` collection's */
    final List<String[]> eaches = new ArrayList<>();
    /** writes: {f, t}: t takes the size of list f, else the sum of the fields named a lower-case word and f ("f.k": the
     *  number of list f's items whose k is 1) */
    final List<String[]> sums = new ArrayList<>();
    /** writes: {f, c, k, g}: the records of collection c whose k is the write's k take its f as their g */
    final List<String[]> puts = new ArrayList<>();
    /** ONE: {t, f<, g>}: the answer takes in t the number of the second collection's matching records, in f the earliest
     *  of their f, in g the latest of their g */
    final String[] count;
    /** writes: {f, n, t}: t takes the n of list f's items, comma-joined */
    final List<String[]> joins = new ArrayList<>();
    /** writes: {k, collection, f, v(, w)}: the collection's records whose k is the written record's k take f = v (those
     *  whose k was its k before the write, f = w) */
    final List<String[]> stamps = new ArrayList<>();
    /** writes: {c, l(+m), k, t, u, a}: collection c's records whose lists hold an item with the id take in t the number of
     *  the lists' items whose k is 1, in u the number of the others, in a 1 when there are no others, else 0 ("-": none) */
    final List<String[]> tallies = new ArrayList<>();
    /** writes: {c, k, o, y}: each record of c a tally reached adds the rise of its tallied t (held lessons) to the a of the
     *  showContent a/b of collection o's rows (at any depth) whose showTargetType is y and whose showTargetDataList holds its k */
    final List<String[]> helds = new ArrayList<>();
    /** reads: field → the value the records must have */
    final Map<String, String> only = new LinkedHashMap<>();
    /** reads: request fields a record must carry itself when they are sent (a record without one is for every value) */
    final Set<String> owns = new HashSet<>();
    /** reads: {request field, record field}: only records whose version is newer than the one sent */
    final String[] newer;
    /** reads: request fields cut to their month (yyyy-MM) */
    final Set<String> months = new HashSet<>();
    final boolean open;
    final boolean self;
    /** set: a write sets its defaults (over the values sent or stored), each computed from the values before it */
    final boolean sets;
    /** blank: ONE with no matching record answers the shape of the collection's first record, values zero */
    final boolean blank;
    /** gone: ONE whose request names an id that no record has answers an error (40004 记录不存在) */
    final boolean gone;
    final Set<String> ignored = new HashSet<>();
    /** writes: "field>collection.key": each item of the list field (an id, or an object with the key) takes the
     *  fields it lacks from the record of the collection with that key (each spec is {field, collection, key}) */
    final List<String[]> expands = new ArrayList<>();
    /** writes: "ids:from>to.key" — the items of list `from` whose key is one of the request's comma-joined `ids`
     *  move to list `to` (to each list of "a+b") (each spec is {ids, from, to, key}) */
    final List<String[]> moves = new ArrayList<>();
    /** writes: "(c.)l.f:v" — f takes v in each item of the written record's list l (of collection c's records: in the
     *  items whose id field is the id); a v "!g" is the item's g negated (each spec is {(c,) l, f, v}) */
    final List<String[]> marks = new ArrayList<>();
    /** request field → the record field it stands for (reads filter on it, writes and approvals set it) */
    final Map<String, String> renames = new LinkedHashMap<>();
    /** reads: answered field → the record's field (and …Content → its …Content) the copy answers under it */
    final Map<String, String> shows = new LinkedHashMap<>();
    /** PAGE: request field → prefix; the request's value names a field prefix, only records with such fields are
     *  read, each of those fields also given with this prefix in its place (sub=chi: chiScore → curScore) */
    final Map<String, String> picks = new LinkedHashMap<>();
    /** field → the value that matches every record */
    final Map<String, String> wildcards = new LinkedHashMap<>();
    /** range request field → the record's field it bounds (a begin/start field from below, an end field from above,
     *  any other field the same day) */
    final Map<String, String> ranges = new LinkedHashMap<>();
    /** record fields a request value matches by contains (a name typed in part) */
    final Set<String> likes = new HashSet<>();
    /** near=f: the request's "longitude,latitude" f orders the records by the distance of their f (nearest first) */
    final String nearField;
    /** sort=k>f:a: the request's k orders the records by their field f, ascending when k is a, else descending */
    final String sortKey;
    final String sortField;
    final String sortAscending;
    /** UPLOAD: a new upload replaces the stored records with the same value of this field (one per owner) */
    final String replaceBy;
    /** "body" or "query" when two rows share a method name */
    final String when;
    /** approvals: step=list.key:value(:word), the role's step (key value) of the record's trail list, its word for state 2 */
    final String[] step;
    /** approvals: {l, f, t}: the caller's item (its userId) of list l takes f = 1 and t = the time */
    final List<String[]> attends = new ArrayList<>();

    Endpoint(String method, Kind kind, String collections, String idField, String field, String flags) {
        this.method = method;
        this.kind = kind;
        if (!"-".equals(collections)) {
            for (String c : collections.split("\\+")) {
                if (c.startsWith("~")) {
                    c = c.substring(1);
                    updateOnly.add(c);
                }
                this.collections.add(c);
            }
        }
        if ("-".equals(idField)) {
            this.idField = null;
            this.idAliases = Collections.emptyList();
        } else {
            List<String> ids = Arrays.asList(idField.split("/"));
            this.idField = ids.get(0);
            this.idAliases = ids.subList(1, ids.size());
        }
        String first = null;
        String joinC = null;
        String joinK = null;
        String list = null;
        if (!"-".equals(field)) {
            int arrow = field.indexOf('>');
            int colon = field.indexOf(':');
            if (colon > 0 && field.indexOf('=') < 0) {
                first = field.substring(0, colon);
                list = field.substring(colon + 1);
            } else if (arrow > 0) {
                first = field.substring(0, arrow);
                String target = field.substring(arrow + 1);
                joinC = target.substring(0, target.indexOf('.'));
                joinK = target.substring(target.indexOf('.') + 1);
            } else {
                for (String part : field.split("/")) {
                    int eq = part.indexOf('=');
                    String name = eq < 0 ? part : part.substring(0, eq);
                    if (first == null) first = name;
                    if (eq >= 0) defaults.put(name, part.substring(eq + 1));
                }
            }
        }
        this.field = first;
        this.listField = list;
        this.joinCollection = joinC;
        this.joinKey = joinK;
        boolean isOpen = false;
        boolean isSelf = false;
        boolean isSet = false;
        boolean isBlank = false;
        boolean isGone = false;
        String replace = null;
        String whenFlag = null;
        String sort = null;
        String near = null;
        String[] newerFlag = null;
        String[] stepFlag = null;
        String[] countFlag = null;
        for (String flag : flags.split(",")) {
            if (flag.equals("open")) isOpen = true;
            else if (flag.equals("self")) isSelf = true;
            else if (flag.equals("set")) isSet = true;
            else if (flag.equals("blank")) isBlank = true;
            else if (flag.equals("gone")) isGone = true;
            else if (flag.startsWith("ignore=")) ignored.addAll(Arrays.asList(flag.substring(7).split("/")));
            else if (flag.startsWith("replace=")) replace = flag.substring(8);
            else if (flag.startsWith("when=")) whenFlag = flag.substring(5);
            else if (flag.startsWith("fill=")) {
                for (String f : flag.substring(5).split("\\+")) fills.add(f.split("\\.", 2));
            }
            else if (flag.startsWith("name=")) {
                for (String n : flag.substring(5).split("/")) names.add(n.split("[>:.]"));
            }
            else if (flag.startsWith("each=")) eaches.add(flag.substring(5).split("[>:.]"));
            else if (flag.startsWith("stamp=")) stamps.add(flag.substring(6).split("[>.:]"));
            else if (flag.startsWith("tally=")) tallies.add(flag.substring(6).split("[.>/]"));
            else if (flag.startsWith("held=")) helds.add(flag.substring(5).split("[.>]"));
            else if (flag.startsWith("sum=")) {
                for (String w : flag.substring(4).split("/")) sums.add(w.split(">"));
            }
            else if (flag.startsWith("put=")) puts.add(flag.substring(4).split("[>.]"));
            else if (flag.startsWith("count=")) countFlag = flag.substring(6).split("/");
            else if (flag.startsWith("join=")) {
                for (String w : flag.substring(5).split("/")) joins.add(w.split("[.>]"));
            }
            else if (flag.startsWith("only=")) {
                for (String w : flag.substring(5).split("/")) only.put(w.substring(0, w.indexOf(':')), w.substring(w.indexOf(':') + 1));
            }
            else if (flag.startsWith("own=")) owns.addAll(Arrays.asList(flag.substring(4).split("/")));
            else if (flag.startsWith("newer=")) newerFlag = flag.substring(6).split(":");
            else if (flag.startsWith("step=")) stepFlag = flag.substring(5).split("[.:]", 4);
            else if (flag.startsWith("attend=")) attends.add(flag.substring(7).split("[.:]"));
            else if (flag.startsWith("month=")) months.addAll(Arrays.asList(flag.substring(6).split("/")));
            else if (flag.startsWith("expand=")) expands.add(flag.substring(7).split("[>.]"));
            else if (flag.startsWith("like=")) likes.addAll(Arrays.asList(flag.substring(5).split("/")));
            else if (flag.startsWith("sort=")) sort = flag.substring(5);
            else if (flag.startsWith("near=")) near = flag.substring(5);
            else if (flag.startsWith("move=")) {
                for (String m : flag.substring(5).split("/")) {
                    String[] a = m.split("[:>.]");
                    moves.add(new String[] {a[0], a[1], a[2], a[3]});
                }
            }
            else if (flag.startsWith("mark=")) {
                for (String m : flag.substring(5).split("/")) marks.add(m.split("[.:]"));
            }
            else if (flag.startsWith("rename=")) {
                for (String w : flag.substring(7).split("/")) {
                    int colon = w.indexOf(':');
                    renames.put(w.substring(0, colon), w.substring(colon + 1));
                }
            }
            else if (flag.startsWith("show=")) shows.put(flag.substring(5, flag.indexOf(':')), flag.substring(flag.indexOf(':') + 1));
            else if (flag.startsWith("pick=")) {
                String w = flag.substring(5);
                picks.put(w.substring(0, w.indexOf('>')), w.substring(w.indexOf('>') + 1));
            }
            else if (flag.startsWith("range=")) {
                for (String w : flag.substring(6).split("/")) ranges.put(w.substring(0, w.indexOf(':')), w.substring(w.indexOf(':') + 1));
            }
            else if (flag.startsWith("any=")) {
                for (String w : flag.substring(4).split("/")) {
                    int colon = w.indexOf(':');
                    wildcards.put(w.substring(0, colon), w.substring(colon + 1));
                }
            }
        }
        this.open = isOpen;
        this.self = isSelf;
        this.sets = isSet;
        this.blank = isBlank;
        this.gone = isGone;
        this.replaceBy = replace;
        this.when = whenFlag;
        this.newer = newerFlag;
        this.step = stepFlag;
        this.count = countFlag;
        this.sortKey = sort == null ? null : sort.substring(0, sort.indexOf('>'));
        this.sortField = sort == null ? null : sort.substring(sort.indexOf('>') + 1, sort.indexOf(':'));
        this.sortAscending = sort == null ? null : sort.substring(sort.indexOf(':') + 1);
        if (sortKey != null) ignored.add(sortKey);
        this.nearField = near;
        if (near != null) ignored.add(near);
    }

    String collection() {
        return collections.isEmpty() ? null : collections.get(0);
    }
}
