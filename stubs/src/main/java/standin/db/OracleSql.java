/*
 * Part of the stand-in for the hospital's Oracle database: rewrites the few Oracle forms that H2
 * lacks, even in its Oracle mode, into forms that H2 runs with Oracle's meaning.
 */
package standin.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OracleSql {

    /** TO_DATE of a yyyy-mm-dd value under a format that also has the time of day. */
    private static final Pattern TO_DATE_DAY = Pattern.compile(
            "(?i)TO_DATE\\('(\\d{4}-\\d{2}-\\d{2})','YYYY-MM-DD HH24:MI:SS'\\)");
    /** A date minus a date: Oracle gives the days between them, H2 an INTERVAL. */
    private static final Pattern DATE_MINUS_DATE = Pattern.compile(
            "(?i)\\b(sysdate|\\w+\\.dt_\\w+)\\s*-\\s*(\\w+\\.dt_\\w+)\\b");
    /** A division of two integer literals, which H2 truncates to an integer. */
    private static final Pattern FRACTION = Pattern.compile("(?<![\\w.])(\\d+)\\s*/\\s*(\\d+)(?![\\w.])");
    /** The column of an old-style outer join, t.c(+), with its table's alias. */
    private static final Pattern OUTER_COLUMN = Pattern.compile("(\\w+)\\.\\w+\\s*\\(\\+\\)");

    private OracleSql() {
    }

    static String adapt(String sql) {
        sql = TO_DATE_DAY.matcher(sql).replaceAll("TO_DATE('$1','YYYY-MM-DD')");
        sql = outsideLiterals(sql, s -> DATE_MINUS_DATE.matcher(s)
                .replaceAll("(DATEDIFF('SECOND', $2, $1) / 86400.0)"));
        sql = outsideLiterals(sql, s -> FRACTION.matcher(s).replaceAll("($1.0/$2)"));
        return sql.contains("(+)") ? outerJoins(sql) : sql;
    }

    /** Applies the rewrite to the text between string literals only. */
    private static String outsideLiterals(String sql, UnaryOperator<String> rewrite) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        while (start < sql.length()) {
            int quote = sql.indexOf('\'', start);
            if (quote < 0) {
                quote = sql.length();
            }
            out.append(rewrite.apply(sql.substring(start, quote)));
            if (quote == sql.length()) {
                break;
            }
            int end = sql.indexOf('\'', quote + 1);
            end = end < 0 ? sql.length() : end + 1;
            out.append(sql, quote, end);
            start = end;
        }
        return out.toString();
    }

    /**
     * Turns the outer query's comma-joined tables with t.c(+) conditions into a CROSS JOIN of the
     * tables that are joined plainly, followed by a LEFT JOIN of each outer-joined table with its
     * (+) conditions as the ON clause.
     */
    private static String outerJoins(String sql) {
        int from = topLevel(sql, "(?i)\\bfrom\\b", 0).get(0)[0];
        int where = topLevel(sql, "(?i)\\bwhere\\b", from).get(0)[0];
        Map<String, List<String>> on = new LinkedHashMap<>();
        List<String> conditions = new ArrayList<>();
        for (String condition : split(sql.substring(where + 5), "(?i)\\band\\b")) {
            Matcher column = OUTER_COLUMN.matcher(condition);
            if (column.find()) {
                on.computeIfAbsent(column.group(1).toLowerCase(), k -> new ArrayList<>())
                        .add(condition.replace("(+)", ""));
            } else {
                conditions.add(condition);
            }
        }
        List<String> inner = new ArrayList<>();
        StringBuilder outer = new StringBuilder();
        for (String table : split(sql.substring(from + 4, where), ",")) {
            String[] words = table.trim().split("\\s+");
            List<String> joinOn = on.get(words[words.length - 1].toLowerCase());
            if (joinOn == null) {
                inner.add(table.trim());
            } else {
                outer.append(" LEFT JOIN ").append(table.trim()).append(" ON ")
                        .append(String.join(" AND ", joinOn));
            }
        }
        return sql.substring(0, from) + "FROM " + String.join(" CROSS JOIN ", inner) + outer
                + "\r\nWHERE " + String.join(" AND ", conditions);
    }

    private static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int[] at : topLevel(text, separator, 0)) {
            parts.add(text.substring(start, at[0]));
            start = at[1];
        }
        parts.add(text.substring(start));
        return parts;
    }

    /** Where the pattern matches outside literals and parentheses, from the given index on. */
    private static List<int[]> topLevel(String text, String pattern, int from) {
        List<int[]> found = new ArrayList<>();
        Matcher m = Pattern.compile(pattern).matcher(text);
        int depth = 0;
        boolean literal = false;
        int scanned = 0;
        while (m.find(from)) {
            for (; scanned < m.start(); scanned++) {
                char c = text.charAt(scanned);
                if (c == '\'') {
                    literal = !literal;
                } else if (!literal && c == '(') {
                    depth++;
                } else if (!literal && c == ')') {
                    depth--;
                }
            }
            if (depth == 0 && !literal) {
                found.add(new int[] {m.start(), m.end()});
            }
            from = m.end();
        }
        return found;
    }
}
