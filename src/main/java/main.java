/*
 * Function-object types and static helpers that the other classes share. The HTML builders encode
 * attribute values but never element content. The readers turn the named text files under mech.dir
 * into lists or key/value maps. The Swing helpers place a window at the top right of the usable
 * screen and run a callback on each click. Every system property is read at the moment of the
 * call, so a property set before a call takes effect for that call.
 */
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JWindow;

/**
 * Function types and static helpers that the other classes call.
 * System properties: mech.dir (the folder of the label's named lists, one "<list name>.txt" a
 * list), image.server (address the icon ids are appended to), site.base (this site's base link).
 */
class main {
    /**
     * Function objects taking zero, one or two arguments: onClick runs an F0, and map applies an
     * F1 to each list item or an F2 to each key and value of a map.
     */
    abstract static class F0<A> {
        abstract A get();
    }

    abstract static class F1<A, B> {
        abstract B get(A a);
    }

    abstract static class F2<A, B, C> {
        abstract C get(A a, B b);
    }

    // read by LabelWindow at each call
    static boolean showAnimationInTopRightCorner_alwaysOnTop = true;

    /**
     * Returns instead of throwing, so callers can write throw rethrow(ex). Checked exceptions are
     * wrapped with the original as cause, and unchecked ones pass through unchanged.
     */
    static RuntimeException rethrow(Throwable e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    static <A> A or(A a, A b) {
        return a != null ? a : b;
    }

    /**
     * x must be null, a String, a Map or a Collection; any other type reaches the Collection cast
     * and throws ClassCastException.
     */
    static boolean empty(Object x) {
        return x == null || (x instanceof String ? ((String) x).isEmpty()
                : x instanceof Map ? ((Map) x).isEmpty() : ((Collection) x).isEmpty());
    }

    static boolean nempty(Object x) {
        return !empty(x);
    }

    /**
     * Copies into an ArrayList, so the result can grow, unlike the fixed-size view from
     * Arrays.asList.
     */
    static List ll(Object... a) {
        return new ArrayList(Arrays.asList(a));
    }

    static List map(F1 f, List l) {
        List out = new ArrayList();
        for (Object x : l) out.add(f.get(x));
        return out;
    }

    /**
     * Follows the map's own iteration order, so a LinkedHashMap from mechMap gives results in file
     * order.
     */
    static List map(F2 f, Map m) {
        List out = new ArrayList();
        for (Object e : m.entrySet()) out.add(f.get(((Map.Entry) e).getKey(), ((Map.Entry) e).getValue()));
        return out;
    }

    /**
     * Replaces & first; replacing it later would re-encode the entities just added, turning < into
     * &amp;lt;.
     */
    static String htmlencode(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Form-style encoding: a space becomes + and / becomes %2F, so "a b/c" gives "a+b%2Fc".
     */
    static String urlencode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // <name a="v" ...>html</name>
    static String tag(String name, String html, Object... params) {
        // html is inserted as is; only attribute values are encoded, so callers must encode text
        // themselves.
        return "<" + name + attrs(params) + ">" + html + "</" + name + ">";
    }

    // the name="value" pairs, values encoded
    static String attrs(Object... params) {
        StringBuilder sb = new StringBuilder();
        // Reads params as name, value pairs; a trailing odd name is dropped, so ("href", "x",
        // "id") gives only href="x". Names are never encoded.
        for (int i = 0; i + 1 < params.length; i += 2)
            sb.append(" ").append(params[i]).append("=\"").append(htmlencode(String.valueOf(params[i + 1]))).append("\"");
        return sb.toString();
    }

    static String ahref(String link, String html) {
        return tag("a", html, "href", link);
    }

    static String targetBlank(String link, String html) {
        return tag("a", html, "href", link, "target", "_blank");
    }

    static String himg(String src, Object... params) {
        // src comes first and is encoded like every other value.
        return "<img" + attrs("src", src) + attrs(params) + ">";
    }

    static String hsnippetimg(String id, Object... params) {
        // Every # is removed from the id before it is appended to the image.server prefix.
        return himg(System.getProperty("image.server", "") + id.replace("#", ""), params);
    }

    static String b(String html) {
        return tag("b", html);
    }

    static String p(String html) {
        return tag("p", html);
    }

    static String ul_noEncode(List items) {
        StringBuilder sb = new StringBuilder();
        // Items go into li unencoded, so they must already be HTML.
        for (Object x : items) sb.append(tag("li", String.valueOf(x)));
        return tag("ul", sb.toString());
    }

    static String myLink(String path) {
        return System.getProperty("site.base", "") + path;
    }

    static String rawSelfLink(String path) {
        return myLink(path);
    }

    // the list's non-empty lines; a list that isn't there is empty
    static List mechList(String name) {
        try {
            // Lines are trimmed before they are kept. A read failure other than a missing file is
            // rethrown unchecked.
            File f = new File(System.getProperty("mech.dir", "."), name + ".txt");
            List l = new ArrayList();
            if (f.exists())
                for (String s : Files.readAllLines(f.toPath()))
                    if (!s.trim().isEmpty()) l.add(s.trim());
            return l;
        } catch (Exception ex) {
            throw rethrow(ex);
        }
    }

    // "key := value" a line, in file order
    static Map mechMap(String name) {
        return mechMap(name, new LinkedHashMap());
    }

    static Map mechMapCI(String name) {
        // Keys compare ignoring case, so a lookup in any case finds the entry, and a later line
        // whose key differs only in case replaces the earlier value.
        return mechMap(name, new TreeMap(String.CASE_INSENSITIVE_ORDER));
    }

    private static Map mechMap(String name, Map map) {
        for (Object o : mechList(name)) {
            String s = (String) o;
            // Splits at the first :=, so "a := b := c" gives key "a" and value "b := c". Lines
            // without := are skipped, and a repeated key keeps its last value.
            int i = s.indexOf(":=");
            if (i >= 0) map.put(s.substring(0, i).trim(), s.substring(i + 2).trim());
        }
        return map;
    }

    static JWindow showInTopRightCorner(Component c) {
        JWindow w = new JWindow();
        w.getContentPane().add(c);
        // pack fixes the size first, because the position below is computed from getWidth.
        w.pack();
        Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // Puts the right edge on the right edge of the usable bounds: with x 0, width 1920 and a
        // 300-wide window, x is 1620.
        w.setLocation(r.x + r.width - w.getWidth(), r.y);
        w.setVisible(true);
        return w;
    }

    static void onClick(Component c, F0 f) {
        c.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Runs on each click; the callback's result is ignored.
                f.get();
            }
        });
    }
}
