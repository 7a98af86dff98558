// Stand-in for the app's backend (not served): the in-memory store of the backend stand-in. Named collections of
// JSON records, loaded from the seed file (/seed.json on the class path), plus the uploaded files' bytes. The seed's
// current month is December 2026: its dates are moved on loading so that this month is the run's month.
package com.seldevex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    /** A kept upload: its bytes, content type and file name. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;
        public final String fileName;

        StoredFile(byte[] bytes, String contentType, String fileName) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.fileName = fileName;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(900000);

    /** The seed's current month, and a date (yyyy-MM, yyyy-MM-dd, the start of a date-time) within a text. */
    private static final YearMonth SEED_MONTH = YearMonth.of(2026, 12);
    private static final Pattern DATE = Pattern.compile("(?<!\\d)((?:19|20)\\d\\d)-(0[1-9]|1[0-2])(?:-(\\d\\d))?(?!\\d)");

    /** Loads the seed: each key of the top object names a collection (an array of records, or one record). */
    public static Store load(String seedPath) {
        try (Reader reader = open(seedPath)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            moveDates(seed, YearMonth.now());
            Store store = new Store();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                store.put(e.getKey(), e.getValue());
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("种子数据读取失败: " + e.getMessage(), e);
        }
    }

    /** Where loading moves the dates in [text] on this run (tests find the seed's records by it). */
    public static String moved(String text) {
        return moveDates(new JsonPrimitive(text), YearMonth.now()).getAsString();
    }

    /** Moves every date in the texts under [e] as the seed's month moves to [now]: a month's last day stays its last,
     *  another day keeps its number, clamped to the month's length; a year's first day (a year, as the app asks for
     *  one) moves by whole years, and so does a year alone in a date field (classDate: 2026). */
    private static JsonElement moveDates(JsonElement e, YearMonth now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                boolean year = f.getKey().endsWith("Date") && f.getValue().toString().matches("\"(19|20)\\d\\d\"");
                f.setValue(year ? new JsonPrimitive(String.valueOf(f.getValue().getAsInt() + now.getYear() - SEED_MONTH.getYear()))
                        : moveDates(f.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, moveDates(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE.matcher(e.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                YearMonth from = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
                int day = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
                YearMonth to = day == 1 && from.getMonthValue() == 1 ? from.plusYears(now.getYear() - SEED_MONTH.getYear())
                        : from.plusMonths(SEED_MONTH.until(now, ChronoUnit.MONTHS));
                m.appendReplacement(out, day == 0 ? to.toString()
                        : to.atDay(day == from.lengthOfMonth() ? to.lengthOfMonth() : Math.min(day, to.lengthOfMonth())).toString());
            }
            return new JsonPrimitive(m.appendTail(out).toString());
        }
        return e;
    }

    private static Reader open(String seedPath) throws IOException {
        if (seedPath != null && !seedPath.isEmpty()) {
            return Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("类路径上没有 /seed.json");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Replaces a collection with the given array of records (or one record). */
    public synchronized void put(String collection, JsonElement records) {
        List<JsonObject> list = new ArrayList<>();
        if (records.isJsonArray()) {
            for (JsonElement r : records.getAsJsonArray()) list.add(r.getAsJsonObject().deepCopy());
        } else if (records.isJsonObject()) {
            list.add(records.getAsJsonObject().deepCopy());
        }
        collections.put(collection, list);
    }

    /** The live records of a collection (created empty when unknown); callers lock on the store. */
    public synchronized List<JsonObject> records(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** A copy of a collection's records, for tests. */
    public synchronized JsonArray snapshot(String collection) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records(collection)) out.add(r.deepCopy());
        return out;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized String putFile(byte[] bytes, String contentType, String fileName) {
        String id = newId();
        files.put(id, new StoredFile(bytes, contentType, fileName));
        return id;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }
}
