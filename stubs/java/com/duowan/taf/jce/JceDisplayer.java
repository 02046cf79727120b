// Stand-in for the JCE (TAF/TARS) runtime's struct printer, an outside library that is not served.
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/** Prints struct fields, one a line, indented by level: "name: value". */
public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer(StringBuilder sb) {
        this(sb, 0);
    }

    private void ps(String fieldName) {
        for (int i = 0; i < level; ++i) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(boolean b, String fieldName) {
        return line(String.valueOf(b), fieldName);
    }

    public JceDisplayer display(byte n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(char n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(short n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(int n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(long n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(float n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(double n, String fieldName) {
        return line(String.valueOf(n), fieldName);
    }

    public JceDisplayer display(String s, String fieldName) {
        return line(s == null ? "null" : s, fieldName);
    }

    private JceDisplayer line(String value, String fieldName) {
        ps(fieldName);
        sb.append(value).append('\n');
        return this;
    }

    public JceDisplayer display(byte[] v, String fieldName) {
        if (v == null) {
            return line("null", fieldName);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : v) {
            hex.append(String.format("%02X", b));
        }
        return line(v.length + ", " + hex, fieldName);
    }

    /**
     * A null struct prints as a bare "null" line in this stub, while the TARS JceDisplayer still
     * prints the braces with a tab-indented null between them.
     */
    public JceDisplayer display(JceStruct v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null\n");
            return this;
        }
        sb.append("{\n");
        v.display(sb, level + 1);
        ps(null);
        sb.append("}\n");
        return this;
    }

    /**
     * In this stub each entry prints as a key line, then a value line, one level deeper; the TARS
     * JceDisplayer wraps every entry in "(" and ")" lines and indents the key and value one level
     * further.
     */
    public <K, V> JceDisplayer display(Map<K, V> m, String fieldName) {
        if (m == null) {
            return line("null", fieldName);
        }
        ps(fieldName);
        sb.append(m.size()).append(", {\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Map.Entry<K, V> en : m.entrySet()) {
            inner.display(en.getKey(), null);
            inner.display(en.getValue(), null);
        }
        ps(null);
        sb.append("}\n");
        return this;
    }

    public <T> JceDisplayer display(Collection<T> v, String fieldName) {
        if (v == null) {
            return line("null", fieldName);
        }
        ps(fieldName);
        sb.append(v.size()).append(", [\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T o : v) {
            inner.display(o, null);
        }
        ps(null);
        sb.append("]\n");
        return this;
    }

    public <T> JceDisplayer display(T[] v, String fieldName) {
        return display(v == null ? null : java.util.Arrays.asList(v), fieldName);
    }

    /** Prints a value whose type is known only at run time. */
    public <T> JceDisplayer display(T o, String fieldName) {
        if (o instanceof JceStruct) {
            return display((JceStruct) o, fieldName);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, fieldName);
        } else if (o instanceof Collection) {
            return display((Collection<?>) o, fieldName);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, fieldName);
        } else if (o instanceof Object[]) {
            return display((Object[]) o, fieldName);
        } else if (o != null && o.getClass().isArray()) {
            java.util.List<Object> l = new java.util.ArrayList<Object>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) {
                l.add(java.lang.reflect.Array.get(o, i));
            }
            return display(l, fieldName);
        }
        return line(String.valueOf(o), fieldName);
    }

    public JceDisplayer displaySimple(String s, boolean bSep) {
        sb.append(s == null ? "null" : s);
        if (bSep) {
            sb.append('|');
        }
        return this;
    }
}
