/* Part of the backend stand-in (see Backend): its tables, held in memory as JSON objects. */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private final JSONObject mTables;

    Store(JSONObject seed) {
        mTables = seed;
    }

    /** The rows of a table (created empty when the seed has none). */
    public List<JSONObject> table(String name) {
        JSONArray rows = mTables.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            mTables.put(name, rows);
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            list.add(rows.getJSONObject(i));
        }
        return list;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field equals value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (Objects.equals(row.getString(field), value == null ? null : String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** As find, or the refusal that it doesn't exist. */
    public JSONObject need(String table, String field, Object value, String missing) {
        JSONObject row = find(table, field, value);
        if (row == null) {
            throw new Backend.ApiError(500, missing);
        }
        return row;
    }

    /** Adds a row, giving it the next number in idField when it has none. */
    public JSONObject insert(String table, String idField, JSONObject row) {
        if (row.get(idField) == null) {
            long max = table(table).stream().mapToLong(r -> r.getLongValue(idField)).max().orElse(0);
            row.put(idField, max + 1);
        }
        mTables.getJSONArray(table).add(row);
        return row;
    }

    public void delete(String table, Predicate<JSONObject> test) {
        mTables.getJSONArray(table).removeIf(o -> test.test((JSONObject) o));
    }

    /** One page (counted from 1) of rows. */
    public static Backend.Page page(List<JSONObject> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = (int) Math.min(rows.size(), (long) from + pageSize);
        return new Backend.Page(rows.subList(from, to), rows.size());
    }

    public static Comparator<JSONObject> byText(String field) {
        return Comparator.comparing(o -> String.valueOf(o.getString(field)));
    }
}
