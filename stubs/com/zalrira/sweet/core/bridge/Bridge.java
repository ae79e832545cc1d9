// Stand-in for the clash core's JNI bridge (the native Go proxy engine behind com.zalrira.sweet.core.bridge.Bridge,
// not rebuilt here). It keeps the state its calls give it (installed apps, the loaded profile read with snakeyaml,
// mode, selections, measured delays, provider times) and computes every answer from that state. It proxies no
// traffic: a health check is a TCP connect to each proxy's server:port.
package com.zalrira.sweet.core.bridge;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class Bridge {
    private static final int UNTESTED = -1;
    private static final int UNREACHABLE = 65535;
    private static final int CHECK_TIMEOUT_MS = 1000;
    private static final List<String> MODES = List.of("direct", "global", "rule");
    /**
     * Only these seven proxy types load here; Clash itself also accepts others, such as snell and
     * ssr, which this stub rejects as unsupported.
     */
    private static final Map<String, String> PROXY_TYPES = Map.of(
            "socks5", "Socks5", "http", "Http", "ss", "Shadowsocks", "vmess", "Vmess", "trojan", "Trojan",
            "direct", "Direct", "reject", "Reject");
    private static final Map<String, String> GROUP_TYPES = Map.of(
            "select", "Selector", "url-test", "URLTest", "fallback", "Fallback", "load-balance", "LoadBalance",
            "relay", "Relay");

    /** uid -> package (or shared user id) name, as last reported by the app. */
    public static final Map<Integer, String> installedApps = Collections.synchronizedMap(new LinkedHashMap<>());

    private static final Map<String, Node> proxies = new LinkedHashMap<>();
    private static final Map<String, GroupDef> groups = new LinkedHashMap<>();
    private static final Map<String, Provider> providers = new LinkedHashMap<>();
    private static String mode = "rule";
    private static long loadedAt;
    private static long generation;

    private Bridge() {
    }

    public static final class Group {
        public final String name;
        public final String type;
        public final String now;
        public final Member[] members;

        Group(String name, String type, String now, Member[] members) {
            this.name = name;
            this.type = type;
            this.now = now;
            this.members = members;
        }
    }

    public static final class Member {
        public final String name;
        public final String type;
        public final int delay;

        Member(String name, String type, int delay) {
            this.name = name;
            this.type = type;
            this.delay = delay;
        }
    }

    public static final class Provider {
        public final String type;
        public final String name;
        public final long updatedAt;

        Provider(String type, String name, long updatedAt) {
            this.type = type;
            this.name = name;
            this.updatedAt = updatedAt;
        }
    }

    private static final class Node {
        final String type;
        final String server;
        final int port;
        int delay = UNTESTED;

        Node(String type, String server, int port) {
            this.type = type;
            this.server = server;
            this.port = port;
        }
    }

    private static final class GroupDef {
        final String type;
        final List<String> members;
        String selected;

        GroupDef(String type, List<String> members) {
            this.type = type;
            this.members = members;
            this.selected = members.get(0);
        }
    }

    // "uid:name,uid:name,..."
    public static void nativeNotifyInstalledAppChanged(String list) {
        Map<Integer, String> apps = new LinkedHashMap<>();
        if (!list.isEmpty()) {
            for (String entry : list.split(",")) {
                int colon = entry.indexOf(':');
                if (colon <= 0) {
                    throw new IllegalArgumentException("Malformed app entry: " + entry);
                }
                apps.put(Integer.parseInt(entry.substring(0, colon)), entry.substring(colon + 1));
            }
        }
        synchronized (installedApps) {
            installedApps.clear();
            installedApps.putAll(apps);
        }
    }

    public static synchronized void nativeLoad(String config) {
        Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(config);
        if (!(root instanceof Map)) {
            throw new IllegalArgumentException("Profile is not a YAML mapping");
        }
        Map<?, ?> map = (Map<?, ?>) root;
        String newMode = map.get("mode") == null ? "rule" : String.valueOf(map.get("mode")).toLowerCase(Locale.ROOT);
        checkMode(newMode);

        Map<String, Node> newProxies = new LinkedHashMap<>();
        newProxies.put("DIRECT", new Node("Direct", null, 0));
        newProxies.put("REJECT", new Node("Reject", null, 0));
        for (Map<?, ?> item : items(map, "proxies")) {
            String name = string(item.get("name"), "proxy name");
            String type = PROXY_TYPES.get(string(item.get("type"), "type of proxy " + name));
            if (type == null) {
                throw new IllegalArgumentException("Unsupported type of proxy " + name);
            }
            String server = null;
            int port = 0;
            if (!type.equals("Direct") && !type.equals("Reject")) {
                server = string(item.get("server"), "server of proxy " + name);
                port = Integer.parseInt(string(item.get("port"), "port of proxy " + name));
                if (port < 1 || port > 65535) {
                    throw new IllegalArgumentException("Bad port of proxy " + name + ": " + port);
                }
            }
            if (newProxies.put(name, new Node(type, server, port)) != null) {
                throw new IllegalArgumentException("Duplicate proxy name: " + name);
            }
        }

        Map<String, GroupDef> newGroups = new LinkedHashMap<>();
        for (Map<?, ?> item : items(map, "proxy-groups")) {
            String name = string(item.get("name"), "group name");
            String type = GROUP_TYPES.get(string(item.get("type"), "type of group " + name));
            if (type == null) {
                throw new IllegalArgumentException("Unsupported type of group " + name);
            }
            if (!(item.get("proxies") instanceof List) || ((List<?>) item.get("proxies")).isEmpty()) {
                throw new IllegalArgumentException("Group " + name + " lists no proxies");
            }
            List<String> members = new ArrayList<>();
            for (Object member : (List<?>) item.get("proxies")) {
                members.add(string(member, "member of group " + name));
            }
            if (newProxies.containsKey(name) || newGroups.put(name, new GroupDef(type, members)) != null) {
                throw new IllegalArgumentException("Duplicate name: " + name);
            }
        }
        if (newProxies.size() == 2 && newGroups.isEmpty()) {
            throw new IllegalArgumentException("Profile has no proxies and no proxy groups");
        }
        for (Map.Entry<String, GroupDef> group : newGroups.entrySet()) {
            for (String member : group.getValue().members) {
                if (!newProxies.containsKey(member) && !newGroups.containsKey(member)) {
                    throw new IllegalArgumentException("Group " + group.getKey() + " names unknown proxy " + member);
                }
            }
            checkLoop(group.getKey(), newGroups, new HashSet<>());
        }

        long now = System.currentTimeMillis();
        Map<String, Provider> newProviders = new LinkedHashMap<>();
        // Only provider names are kept, each stamped with the load time. Clash also loads each
        // proxy provider's proxies and each rule provider's rules, and its groups can take members
        // from providers through a use key. That key is ignored here, so a group must list its
        // proxies inline.
        for (Object name : keys(map, "proxy-providers")) {
            newProviders.put("Proxy/" + name, new Provider("Proxy", String.valueOf(name), now));
        }
        for (Object name : keys(map, "rule-providers")) {
            newProviders.put("Rule/" + name, new Provider("Rule", String.valueOf(name), now));
        }

        proxies.clear();
        proxies.putAll(newProxies);
        groups.clear();
        groups.putAll(newGroups);
        providers.clear();
        providers.putAll(newProviders);
        mode = newMode;
        loadedAt = now;
        generation++;
    }

    public static synchronized void nativeReset() {
        proxies.clear();
        groups.clear();
        providers.clear();
        mode = "rule";
        loadedAt = 0;
        generation++;
    }

    public static synchronized String nativeQueryMode() {
        return mode;
    }

    public static synchronized void nativeSetMode(String newMode) {
        String m = newMode.toLowerCase(Locale.ROOT);
        checkMode(m);
        mode = m;
    }

    public static synchronized String[] nativeQueryGroupNames(boolean excludeNotSelectable) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, GroupDef> group : groups.entrySet()) {
            if (!excludeNotSelectable || group.getValue().type.equals("Selector")) {
                names.add(group.getKey());
            }
        }
        return names.toArray(new String[0]);
    }

    public static synchronized Group nativeQueryGroup(String name) {
        GroupDef def = groups.get(name);
        if (def == null) {
            return null;
        }
        Member[] members = new Member[def.members.size()];
        for (int i = 0; i < members.length; i++) {
            String member = def.members.get(i);
            members[i] = new Member(member, typeOf(member), delayOf(member));
        }
        return new Group(name, def.type, nowOf(name), members);
    }

    // Not synchronized while connecting, so other queries go on meanwhile; results of a check that
    // outlived its profile are dropped.
    public static void nativeHealthCheck(String group) {
        Map<String, Node> targets = new LinkedHashMap<>();
        long checked;
        synchronized (Bridge.class) {
            if (!groups.containsKey(group)) {
                throw new IllegalArgumentException("Unknown proxy group: " + group);
            }
            collect(group, targets);
            checked = generation;
        }
        Map<Node, Integer> delays = new LinkedHashMap<>();
        for (Node node : targets.values()) {
            delays.put(node, measure(node));
        }
        synchronized (Bridge.class) {
            if (checked == generation) {
                for (Map.Entry<Node, Integer> result : delays.entrySet()) {
                    result.getKey().delay = result.getValue();
                }
            }
        }
    }

    public static synchronized boolean nativePatchSelector(String group, String name) {
        GroupDef def = groups.get(group);
        if (def == null || !def.type.equals("Selector") || !def.members.contains(name)) {
            return false;
        }
        def.selected = name;
        return true;
    }

    public static synchronized Provider[] nativeQueryProviders() {
        return providers.values().toArray(new Provider[0]);
    }

    /**
     * Only stamps a new update time; Clash re-reads or re-downloads the provider's content at this
     * point.
     */
    public static synchronized void nativeUpdateProvider(String type, String name) {
        String key = type + "/" + name;
        if (!providers.containsKey(key)) {
            throw new IllegalArgumentException("Unknown " + type + " provider: " + name);
        }
        providers.put(key, new Provider(type, name, System.currentTimeMillis()));
    }

    public static synchronized long nativeQueryUptime() {
        return loadedAt == 0 ? 0 : System.currentTimeMillis() - loadedAt;
    }

    private static void checkMode(String m) {
        if (!MODES.contains(m)) {
            throw new IllegalArgumentException("Unknown mode: " + m);
        }
    }

    private static String typeOf(String name) {
        Node node = proxies.get(name);
        return node != null ? node.type : groups.get(name).type;
    }

    private static int delayOf(String name) {
        Node node = proxies.get(name);
        return node != null ? node.delay : delayOf(nowOf(name));
    }

    // The member a group routes through: the chosen one, the fastest measured (url-test), the
    // first not found unreachable (fallback), else the first.
    private static String nowOf(String group) {
        GroupDef def = groups.get(group);
        if (def.type.equals("Selector")) {
            return def.selected;
        }
        if (def.type.equals("URLTest")) {
            String best = null;
            int bestDelay = UNREACHABLE;
            for (String member : def.members) {
                int delay = delayOf(member);
                if (delay >= 0 && delay < bestDelay) {
                    best = member;
                    bestDelay = delay;
                }
            }
            if (best != null) {
                return best;
            }
        } else if (def.type.equals("Fallback")) {
            for (String member : def.members) {
                if (delayOf(member) != UNREACHABLE) {
                    return member;
                }
            }
        }
        // Load-balance and relay groups always reach this line and report their first member;
        // Clash spreads load-balance traffic across the members instead.
        return def.members.get(0);
    }

    private static void collect(String group, Map<String, Node> targets) {
        for (String member : groups.get(group).members) {
            Node node = proxies.get(member);
            if (node != null) {
                targets.put(member, node);
            } else {
                collect(member, targets);
            }
        }
    }

    /**
     * Clash measures delay as an HTTP request to a test URL made through the proxy; this stub
     * times a TCP connect to the proxy's own server and caps a success at 65534 ms, leaving 65535
     * for unreachable.
     */
    private static int measure(Node node) {
        if (node.type.equals("Direct")) {
            return 0;
        }
        if (node.type.equals("Reject")) {
            return UNREACHABLE;
        }
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(node.server, node.port), CHECK_TIMEOUT_MS);
            return (int) Math.min(UNREACHABLE - 1, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        } catch (IOException e) {
            return UNREACHABLE;
        }
    }

    private static void checkLoop(String group, Map<String, GroupDef> defs, Set<String> path) {
        if (!path.add(group)) {
            throw new IllegalArgumentException("Proxy groups loop through " + group);
        }
        for (String member : defs.get(group).members) {
            if (defs.containsKey(member)) {
                checkLoop(member, defs, path);
            }
        }
        path.remove(group);
    }

    private static List<Map<?, ?>> items(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            return Collections.emptyList();
        }
        if (!(value instanceof List)) {
            throw new IllegalArgumentException(key + " is not a list");
        }
        List<Map<?, ?>> items = new ArrayList<>();
        for (Object item : (List<?>) value) {
            if (!(item instanceof Map)) {
                throw new IllegalArgumentException("An entry of " + key + " is not a mapping");
            }
            items.add((Map<?, ?>) item);
        }
        return items;
    }

    private static Collection<?> keys(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            return Collections.emptyList();
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException(key + " is not a mapping");
        }
        return ((Map<?, ?>) value).keySet();
    }

    private static String string(Object value, String what) {
        if (value == null) {
            throw new IllegalArgumentException(what + " is missing");
        }
        return String.valueOf(value);
    }
}
