// Stand-in for the Fallen Realms game server: a minimal JSON reader/writer (JDK only, so the server
// runs without the Android classpath). Objects -> LinkedHashMap, arrays -> ArrayList,
// integers -> Long, other numbers -> Double.
package gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
	private final String s;
	private int i;

	private Json(String s) { this.s = s; }

	static Object parse(String text) {
		Json p = new Json(text);
		Object v = p.value();
		p.ws();
		if (p.i < p.s.length()) throw p.error("trailing text");
		return v;
	}

	private Object value() {
		ws();
		if (i >= s.length()) throw error("unexpected end");
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> m = new LinkedHashMap<>();
			i++;
			if (accept('}')) return m;
			do {
				ws();
				if (i >= s.length() || s.charAt(i) != '"') throw error("expected a key");
				String k = string();
				expect(':');
				m.put(k, value());
			} while (accept(','));
			expect('}');
			return m;
		}
		if (c == '[') {
			List<Object> l = new ArrayList<>();
			i++;
			if (accept(']')) return l;
			do l.add(value()); while (accept(','));
			expect(']');
			return l;
		}
		if (c == '"') return string();
		for (String w : new String[] { "true", "false", "null" })
			if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
		int st = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
		String n = s.substring(st, i);
		try {
			return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
		} catch (NumberFormatException e) {
			throw error("bad value");
		}
	}

	private String string() {
		StringBuilder b = new StringBuilder();
		i++;
		while (i < s.length()) {
			char c = s.charAt(i++);
			if (c == '"') return b.toString();
			if (c != '\\') { b.append(c); continue; }
			if (i >= s.length()) break;
			char e = s.charAt(i++);
			switch (e) {
			case 'n': b.append('\n'); break;
			case 't': b.append('\t'); break;
			case 'r': b.append('\r'); break;
			case 'b': b.append('\b'); break;
			case 'f': b.append('\f'); break;
			case 'u':
				if (i + 4 > s.length()) throw error("bad escape");
				b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
				i += 4;
				break;
			default: b.append(e);	// " \ /
			}
		}
		throw error("unterminated string");
	}

	private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

	private boolean accept(char c) {
		ws();
		if (i < s.length() && s.charAt(i) == c) { i++; return true; }
		return false;
	}

	private void expect(char c) { if (!accept(c)) throw error("expected '" + c + "'"); }

	private IllegalArgumentException error(String m) { return new IllegalArgumentException("JSON: " + m + " at " + i); }

	static String write(Object v) {
		StringBuilder b = new StringBuilder();
		write(b, v);
		return b.toString();
	}

	/** 行の配列を 1 行 1 レコードで書く (保存ファイル用) */
	static String writeRows(List<Map<String, Object>> rows) {
		StringBuilder b = new StringBuilder("[");
		for (int k = 0; k < rows.size(); k++) {
			b.append(k == 0 ? "\n\t" : ",\n\t");
			write(b, rows.get(k));
		}
		return b.append("\n]\n").toString();
	}

	private static void write(StringBuilder b, Object v) {
		if (v instanceof Map) {
			b.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				if (!first) b.append(',');
				first = false;
				write(b, String.valueOf(e.getKey()));
				b.append(':');
				write(b, e.getValue());
			}
			b.append('}');
		} else if (v instanceof List) {
			b.append('[');
			for (int k = 0; k < ((List<?>) v).size(); k++) {
				if (k > 0) b.append(',');
				write(b, ((List<?>) v).get(k));
			}
			b.append(']');
		} else if (v instanceof String) {
			b.append('"');
			for (char c : ((String) v).toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c == '\n') b.append("\\n");
				else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			b.append('"');
		} else {
			b.append(v);	// Number, Boolean, null
		}
	}
}
